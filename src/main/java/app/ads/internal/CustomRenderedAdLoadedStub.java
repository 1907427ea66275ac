/*
 * Binder stub that receives the loaded-ad transaction for a custom-rendered ad. It turns the
 * incoming binder into an ad interface, wraps it, and hands it to the callback.
 */
package app.ads.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import app.sdk.rendering.CustomRenderedAdCallback;

public final class CustomRenderedAdLoadedStub extends BinderStub implements CustomRenderedAdLoadedListener {
    public final CustomRenderedAdCallback callback;

    public CustomRenderedAdLoadedStub(CustomRenderedAdCallback callback) {
        super("com.google.android.gms.ads.internal.customrenderedad.client.IOnCustomRenderedAdLoadedListener");
        this.callback = callback;
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel parcel, Parcel reply, int flags) {
        // Only transaction code 1 is handled here. Returning false for any other code reports it
        // as unhandled.
        if (code != 1) {
            return false;
        }
        IBinder binder = parcel.readStrongBinder();
        CustomRenderedAd ad;
        // A null binder still reaches the callback, wrapped with a null ad.
        if (binder == null) {
            ad = null;
        } else {
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.customrenderedad.client.ICustomRenderedAd");
            // In the same process the binder returns its local object. Otherwise a proxy is made
            // to forward calls across the binder.
            ad = localInterface instanceof CustomRenderedAd ? (CustomRenderedAd) localInterface : new CustomRenderedAdProxy(binder);
        }
        onCustomRenderedAdLoaded(ad);
        // Writes the no-exception header into the reply before the transaction is reported as
        // handled.
        reply.writeNoException();
        return true;
    }

    @Override
    public final void onCustomRenderedAdLoaded(CustomRenderedAd ad) {
        this.callback.onLoaded(new CustomRenderedAdWrapper(ad));
    }
}
