// Stand-in for the ad SDK's public wrapper of a custom-rendered ad.
package app.ads.internal;

public final class CustomRenderedAdWrapper {
    public final CustomRenderedAd ad;

    public CustomRenderedAdWrapper(CustomRenderedAd ad) {
        this.ad = ad;
    }
}
