// Stand-in for the Mobile Ads SDK's logger: writes each line to the Android log.
package g.b.b.b.b;

import android.util.Log;

public final class a {
    private static final String TAG = "Ads";

    public static void S2(String message) {
        Log.w(TAG, message);
    }

    public static void G2(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
