// Stand-in for the Mobile Ads SDK's interstitial load callback: b(ad) on a load, a(error) on a failure.
package g.b.b.b.a.y;

import g.b.b.b.a.l_2;

public abstract class b {
    public void b(Object ad) {
    }

    public void a(l_2 error) {
    }
}
