/*
 * Interstitial load callback that writes its outcome into the given HomeFragment's interstitialAd
 * field: the loaded ad on success, null on failure.
 */
package app.algebra.nav;

import com.cyrovex.booleanalgebra.fragments.HomeFragment;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import kotlin.jvm.internal.Intrinsics;

public final class HomeFragmentListener extends InterstitialAdLoadCallback {

    public final HomeFragment fragment;

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        fragment.interstitialAd = ad;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        // Clearing also drops any ad stored by an earlier load, so a failed reload leaves the
        // fragment with no ad.
        fragment.interstitialAd = null;
    }

    public HomeFragmentListener(HomeFragment fragment) {
        this.fragment = fragment;
    }
}
