// Stand-in for the ad SDK's custom-rendered ad loaded listener.
package app.ads.internal;

public interface CustomRenderedAdLoadedListener {
    void onCustomRenderedAdLoaded(CustomRenderedAd ad);
}
