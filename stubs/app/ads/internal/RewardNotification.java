// Stand-in for the ad SDK's reward event: gives its reward to an overlay listener.
package app.ads.internal;

public final class RewardNotification implements EventConsumer<OverlayListener> {
    public final RewardInfo reward;

    public RewardNotification(RewardInfo reward) {
        this.reward = reward;
    }

    @Override
    public void accept(OverlayListener listener) {
        listener.onRewarded(reward);
    }
}
