// Stand-in for the Mobile Ads SDK's interstitial ad: no ad server here, so every load reports "no fill" and nothing is shown.
package g.b.b.b.a.y;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;

import g.b.b.b.a.l_2;

public final class a {
    private static final int ERROR_NO_FILL = 3;

    public static void load(Context context, String adUnitId, AdRequest request, b callback) {
        callback.a(new l_2(ERROR_NO_FILL, "No fill: there is no ad server for " + adUnitId + "."));
    }

    public void show(Activity activity) {
    }
}
