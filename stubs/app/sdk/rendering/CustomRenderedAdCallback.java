// Stand-in for the ad SDK's custom-rendered ad callback: told of each loaded ad.
package app.sdk.rendering;

import app.ads.internal.CustomRenderedAdWrapper;

public interface CustomRenderedAdCallback {
    void onLoaded(CustomRenderedAdWrapper ad);
}
