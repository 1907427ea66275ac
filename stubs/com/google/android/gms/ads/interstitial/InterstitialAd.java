// Stand-in for the Mobile Ads SDK's interstitial ad: no ad server here, so every load reports "no fill" and nothing is shown.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public final class InterstitialAd {
    private static final int ERROR_NO_FILL = 3;

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        // Fails at once on the calling thread; the SDK reports load results later, asynchronously.
        callback.onAdFailedToLoad(new LoadAdError(ERROR_NO_FILL, "No fill: there is no ad server for " + adUnitId + "."));
    }

    public void show(Activity activity) {
    }
}
