// Stand-in for the ad SDK's logger: writes to the Android log.
package app.logging;

import android.util.Log;

public final class AdLog {
    public static void error(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
