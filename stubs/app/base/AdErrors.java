// Stand-in for the ad SDK's error helpers: turns a load failure into an internal-error AdError.
package app.base;

import app.ads.internal.AdError;

public final class AdErrors {
    private static final int INTERNAL_ERROR = 0;

    public static AdError fromThrowable(Throwable e, String requestInfo) {
        return new AdError(INTERNAL_ERROR, "Request " + requestInfo + " failed: " + e);
    }
}
