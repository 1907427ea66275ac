// Stand-in for the ad SDK's load-failed task: records the error on the loader.
package app.ads.internal;

public final class LoadFailedTask implements Runnable {
    public final NativeAdLoadListener owner;
    public final AdError error;

    public LoadFailedTask(NativeAdLoadListener owner, AdError error) {
        this.owner = owner;
        this.error = error;
    }

    @Override
    public void run() {
        synchronized (owner.loaderLock) {
            owner.loaderLock.lastError = error;
        }
    }
}
