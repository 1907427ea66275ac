// Stand-in for the ad SDK's loaded native ad: its components.
package app.ads.internal;

public final class LoadedNativeAd {
    public final NativeAdComponents components;

    public LoadedNativeAd(NativeAdComponents components) {
        this.components = components;
    }
}
