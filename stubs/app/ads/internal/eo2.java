// Stand-in for the Mobile Ads SDK's settings manager: no ad server here, so start-up only sets local state.
package app.ads.internal;

import android.content.Context;

public final class eo2 {
    private static eo2 instance;

    public final Object b = new Object();
    public LocalSettingManager c;
    public boolean d;
    public boolean e;
    public fo2 h;

    public static synchronized eo2 c() {
        if (instance == null) {
            instance = new eo2();
        }
        return instance;
    }

    public String a() {
        return "0.0.1";
    }

    public void b(Context context) {
        if (c == null) {
            c = new LocalSettingManager();
        }
    }
}
