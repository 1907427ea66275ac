// Stand-in for the ad SDK's ad event listener base: the events a listener receives.
package app.ads.internal;

import android.os.Bundle;

import app.dynamic.ObjectHandle;

public abstract class AdEventListenerBase {
    public abstract void onExtras(Bundle bundle);

    public abstract void onOpened(ObjectHandle handle);

    public abstract void onFinished(ObjectHandle handle);

    public abstract void onClosed(ObjectHandle handle);

    public abstract void onErrorCode(ObjectHandle handle, int code);

    public abstract void onPlaybackStarted(ObjectHandle handle);

    public abstract void onStatusCode(ObjectHandle handle, int code);

    public abstract void onPlaybackEnded(ObjectHandle handle);

    public abstract void onRewarded(ObjectHandle handle, RewardInfo reward);

    public abstract void onStarted(ObjectHandle handle);

    public abstract void onReady(ObjectHandle handle);

    public abstract void onLoaded(ObjectHandle handle);
}
