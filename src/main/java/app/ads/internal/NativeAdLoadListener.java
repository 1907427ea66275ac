/*
 * Handles the result of a native ad load. On success it copies the loader's validation result into
 * the request state, passes the ad to the delegate, and schedules a completion task. On failure it
 * turns the throwable into an AdError, notifies error listeners, schedules a failure task, logs
 * the error, and tells the delegate.
 */
package app.ads.internal;

import app.base.AdErrors;

public final class NativeAdLoadListener implements ResultCallback {
    public final AdClientOptions clientOptions;
    public final NativeAdLoader loaderLock;

    public final NativeAdLoadCallback delegate;

    public NativeAdLoadListener(NativeAdLoader loaderLock, NativeAdLoadCallback delegate, AdClientOptions clientOptions) {
        this.loaderLock = loaderLock;
        this.delegate = delegate;
        this.clientOptions = clientOptions;
    }

    @Override
    public final void onSuccess(Object obj) {
        LoadedNativeAd result = (LoadedNativeAd) obj;
        // Locking the loader makes reading its load state, delivering the ad and scheduling
        // completion one step relative to other code that locks the same loader.
        synchronized (this.loaderLock) {
            AdRequestState searchAdRequest = result.components.requestState;
            ValidationResult responseValidationResult = this.loaderLock.loadState.validation;
            searchAdRequest.target.validation = responseValidationResult;
            this.delegate.onLoaded(result);
            this.loaderLock.services.callbackExecutor().execute(new LoadCompleteTask(this));
        }
    }

    @Override
    public final void onFailure(Throwable e) {
        // Converts the throwable into an AdError, using the request info from the client's request
        // configuration.
        AdError error = AdErrors.fromThrowable(e, this.clientOptions.getRequestConfig().requestInfo);
        this.clientOptions.getErrorListeners().dispatch(new AdErrorEvent(error));
        this.loaderLock.services.callbackExecutor().execute(new LoadFailedTask(this, error));
        // The error code is logged with the throwable, tagged with the NativeAdLoader.onFailure
        // label.
        FutureUtils.logFailure(error.code, e, "NativeAdLoader.onFailure");
        this.delegate.onFailed();
    }
}
