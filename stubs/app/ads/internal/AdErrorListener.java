// Stand-in for the ad SDK's ad error listener.
package app.ads.internal;

public interface AdErrorListener {
    void onAdError(AdError error);
}
