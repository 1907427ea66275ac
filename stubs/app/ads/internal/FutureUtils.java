// Stand-in for the ad SDK's future helpers: a completed result, and logging a failure.
package app.ads.internal;

import app.logging.AdLog;

public final class FutureUtils {
    public static AsyncResult immediateFuture(Object value) {
        AsyncResult result = new AsyncResult();
        result.complete(value);
        return result;
    }

    public static void logFailure(int code, Throwable error, String where) {
        AdLog.error(where + " failed with error code " + code, error);
    }
}
