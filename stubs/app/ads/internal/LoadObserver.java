// Stand-in for the ad SDK's load observer.
package app.ads.internal;

public interface LoadObserver {
    void onLoaded();
}
