// Stand-in for the ad SDK's load-complete task: clears the loader's last error.
package app.ads.internal;

public final class LoadCompleteTask implements Runnable {
    public final NativeAdLoadListener owner;

    public LoadCompleteTask(NativeAdLoadListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        synchronized (owner.loaderLock) {
            owner.loaderLock.lastError = null;
        }
    }
}
