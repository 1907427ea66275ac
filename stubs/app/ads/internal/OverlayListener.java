// Stand-in for the ad SDK's overlay listener: told when the overlay finishes and when it grants a reward.
package app.ads.internal;

public interface OverlayListener {
    void onFinished();

    void onRewarded(RewardInfo reward);
}
