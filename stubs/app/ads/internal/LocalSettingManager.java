// Stand-in for the Mobile Ads SDK's settings service: a local one, so each call just takes effect here.
package app.ads.internal;

import android.os.RemoteException;

import g.b.b.b.e.b;

public final class LocalSettingManager {
    public ab adapters;
    public boolean initialized;

    public void J2(ab adapters) throws RemoteException {
        this.adapters = adapters;
    }

    public void A0() throws RemoteException {
        initialized = true;
    }

    public void I6(String appId, b<? extends Runnable> onInitialized) throws RemoteException {
        onInitialized.value.run();
    }
}
