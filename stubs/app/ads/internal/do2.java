// Stand-in for the Mobile Ads SDK's start-up completion task: marks the settings manager initialized.
package app.ads.internal;

import android.content.Context;

public final class do2 implements Runnable {
    public final eo2 manager;

    public do2(eo2 manager, Context context) {
        this.manager = manager;
    }

    @Override
    public void run() {
        synchronized (manager.b) {
            manager.e = true;
        }
    }
}
