// Stand-in for the ad SDK's active view state: visibility, when it was taken, and the signals behind it.
package app.ads.internal;

public final class ActiveViewState {
    public boolean visible;
    public long timestamp;
    public ViewSignals signals;
}
