package app.algebra.nav;

import com.cyrovex.booleanalgebra.fragments.HomeFragment;

import g.b.b.b.a.l_2;
import g.b.b.b.a.y.a;
import g.b.b.b.a.y.b;
import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps the fragment's interstitialAd field in step with each load result.
 */
public final class HomeFragmentListener extends b {

    public final HomeFragment fragment;

    @Override
    public void b(Object p0) {
        a ad = (a) p0;
        Intrinsics.checkNotNullParameter(ad, "p0");
        // A successful load replaces any ad stored earlier.
        fragment.interstitialAd = ad;
    }

    @Override
    public void a(l_2 p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        // A failure clears the stored ad, so no stale ad is left behind.
        fragment.interstitialAd = null;
    }

    public HomeFragmentListener(HomeFragment fragment) {
        this.fragment = fragment;
    }
}
