// Stand-in for the ad SDK's loaded ad components: the request state they came from.
package app.ads.internal;

public final class NativeAdComponents {
    public final AdRequestState requestState;

    public NativeAdComponents(AdRequestState requestState) {
        this.requestState = requestState;
    }
}
