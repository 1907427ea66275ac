// Stand-in for the ad SDK's proxy to a custom-rendered ad in another process.
package app.ads.internal;

import android.os.IBinder;

public final class CustomRenderedAdProxy implements CustomRenderedAd {
    private final IBinder remote;

    public CustomRenderedAdProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
