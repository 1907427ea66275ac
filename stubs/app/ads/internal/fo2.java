// Stand-in for the Mobile Ads SDK's fallback initialization status, kept when status reporting is unavailable.
package app.ads.internal;

public final class fo2 {
    public final eo2 manager;

    public fo2(eo2 manager) {
        this.manager = manager;
    }
}
