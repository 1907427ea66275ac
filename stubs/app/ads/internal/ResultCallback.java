// Stand-in for the ad SDK's future callback: a result or a failure.
package app.ads.internal;

public interface ResultCallback {
    void onSuccess(Object result);

    void onFailure(Throwable error);
}
