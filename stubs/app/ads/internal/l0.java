// Stand-in for the Mobile Ads SDK's flag definitions: flags are read from local preferences, with their defaults when unset.
package app.ads.internal;

import android.content.Context;

public final class l0 {
    public static final ConfigFlag<Boolean> a3 = ConfigFlag.ofBoolean("gads:init_status:enabled", false);

    public static void a(Context context) {
        ol2.j.f.preferences = context.getSharedPreferences("ads_flags", Context.MODE_PRIVATE);
    }
}
