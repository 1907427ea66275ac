// Stand-in for the crash reporter's log call: writes the line to the Android log.
package g.b.d.o.f.b;

import android.util.Log;

public final class a {
    public static void c(String message) {
        Log.e("CrashLog", String.valueOf(message));
    }
}
