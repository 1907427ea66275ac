// Stand-in for the ad SDK's view signals: whether the view is visible.
package app.ads.internal;

public final class ViewSignals {
    public final boolean visible;

    public ViewSignals(boolean visible) {
        this.visible = visible;
    }
}
