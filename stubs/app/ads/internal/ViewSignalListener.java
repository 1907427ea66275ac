// Stand-in for the ad SDK's view signal listener.
package app.ads.internal;

public interface ViewSignalListener {
    void updateSignals(ViewSignals signals);
}
