// Stand-in for the ad SDK's adapter that registers an ad state listener.
package app.ads.internal;

public final class AdStateListenerAdapter {
    public final AdStateListener listener;

    public AdStateListenerAdapter(AdStateListener listener) {
        this.listener = listener;
    }
}
