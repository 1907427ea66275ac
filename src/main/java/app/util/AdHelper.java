package app.util;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Loads the banners that the screens show.
 */
public final class AdHelper {
    /**
     * Every call builds a new request with no extras set.
     */
    public static void loadAd(AdView adView) {
        adView.loadAd(new AdRequest.Builder().build());
    }
}
