// Stand-in for the ad SDK's native ad load callback.
package app.ads.internal;

public interface NativeAdLoadCallback {
    void onLoaded(LoadedNativeAd ad);

    void onFailed();
}
