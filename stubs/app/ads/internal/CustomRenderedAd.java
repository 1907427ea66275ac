// Stand-in for the ad SDK's custom-rendered ad binder interface.
package app.ads.internal;

import android.os.IInterface;

public interface CustomRenderedAd extends IInterface {
}
