/*
 * Routes ad lifecycle callbacks to four listener groups, ignoring the handle each callback
 * receives. Opening and closing go to the content listener. Finishing and rewards go to the
 * overlay listeners, playback start and end go to the native listeners, and a completed load goes
 * to the reward listeners. The four groups are fixed at construction and never replaced. The other
 * callbacks forward nothing.
 */
package app.ads.internal;

import android.os.Bundle;

import app.dynamic.ObjectHandle;
import app.sdk.core.overlay.EventCategory;

public final class AdEventListener extends AdEventListenerBase {

    public final ContentListener contentListener;

    public final RewardListenerSet rewardListener;

    public final NativeListenerSet nativeListener;

    public final OverlayListenerSet overlayListener;

    public AdEventListener(ContentListener contentListener, RewardListenerSet rewardListener, NativeListenerSet nativeListener, OverlayListenerSet overlayListener) {
        this.contentListener = contentListener;
        this.rewardListener = rewardListener;
        this.nativeListener = nativeListener;
        this.overlayListener = overlayListener;
    }

    @Override
    public final void onExtras(Bundle bundle) {
    }

    @Override
    public final void onOpened(ObjectHandle handle) {
        this.contentListener.onOpened();
    }

    @Override
    public final void onFinished(ObjectHandle handle) {
        this.overlayListener.onFinished();
    }

    @Override
    public final void onClosed(ObjectHandle handle) {
        // A close forwarded from here always reports the category OTHER, since this callback
        // carries no reason for the close.
        this.contentListener.onClosed(EventCategory.OTHER);
    }

    @Override
    public final void onErrorCode(ObjectHandle handle, int code) {
    }

    @Override
    public final void onPlaybackStarted(ObjectHandle handle) {
        // Passes a method reference, so the listener set decides which observers get the
        // playback-start call.
        this.nativeListener.dispatch(PlaybackObserver::onPlaybackStarted);
    }

    @Override
    public final void onStatusCode(ObjectHandle handle, int code) {
    }

    @Override
    public final void onPlaybackEnded(ObjectHandle handle) {
        this.nativeListener.dispatch(PlaybackObserver::onPlaybackEnded);
    }

    @Override
    public final void onRewarded(ObjectHandle handle, RewardInfo reward) {
        // The reward info is wrapped in a notification object before it reaches the overlay
        // listeners.
        this.overlayListener.dispatch(new RewardNotification(reward));
    }

    @Override
    public final void onStarted(ObjectHandle handle) {
    }

    @Override
    public final void onReady(ObjectHandle handle) {
    }

    @Override
    public final void onLoaded(ObjectHandle handle) {
        // A load is reported to the reward listener set, not to the content listener.
        this.rewardListener.dispatch(LoadObserver::onLoaded);
    }
}
