// Stand-in for the ad SDK's ad request state: the load state it targets.
package app.ads.internal;

public final class AdRequestState {
    public final AdLoadState target;

    public AdRequestState(AdLoadState target) {
        this.target = target;
    }
}
