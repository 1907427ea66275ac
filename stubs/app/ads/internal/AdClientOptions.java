// Stand-in for the ad SDK's client options: the request configuration and the error listeners.
package app.ads.internal;

public interface AdClientOptions {
    RequestConfig getRequestConfig();

    ListenerSet<AdErrorListener> getErrorListeners();
}
