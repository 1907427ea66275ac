// Stand-in for the ad SDK's error event: gives its error to an error listener.
package app.ads.internal;

public final class AdErrorEvent implements EventConsumer<AdErrorListener> {
    public final AdError error;

    public AdErrorEvent(AdError error) {
        this.error = error;
    }

    @Override
    public void accept(AdErrorListener listener) {
        listener.onAdError(error);
    }
}
