// Stand-in for the Mobile Ads SDK's per-process start-up hook: no ad server here, so it only keeps the application context.
package app.ads.internal;

import android.content.Context;

public final class ua {
    public static ua b;

    public Context context;

    public void a(Context context, String appId) {
        this.context = context;
    }
}
