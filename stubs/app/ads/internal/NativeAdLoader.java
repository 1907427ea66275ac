// Stand-in for the ad SDK's native ad loader: its load state, its services and the last load error.
package app.ads.internal;

public final class NativeAdLoader {
    public final AdLoadState loadState;
    public final LoaderServices services;
    public AdError lastError;

    public NativeAdLoader(AdLoadState loadState, LoaderServices services) {
        this.loadState = loadState;
        this.services = services;
    }
}
