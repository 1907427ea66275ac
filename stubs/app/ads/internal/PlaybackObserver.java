// Stand-in for the ad SDK's playback observer.
package app.ads.internal;

public interface PlaybackObserver {
    void onPlaybackStarted();

    void onPlaybackEnded();
}
