// Stand-in for the Mobile Ads SDK's process-wide registry: here it only holds the flag store.
package app.ads.internal;

public final class ol2 {
    public static final ol2 j = new ol2();

    public final FlagStore f = new FlagStore();
}
