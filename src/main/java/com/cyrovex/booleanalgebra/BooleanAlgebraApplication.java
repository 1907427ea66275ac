/*
 * Runs app-wide setup at process start. After the injection base class's onCreate, it sets up the
 * ads settings object returned by eo2.c() while holding that object's lock b, so two threads can't
 * both pass the flag check. It then registers the "GENERAL_CHANNEL" notification channel on API 26
 * and later.
 */
package com.cyrovex.booleanalgebra;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.RemoteException;

import androidx.core.app.NotificationManagerCompat;

import app.injection.DaggerBaseApplication;

import g.b.b.b.b.a;
import g.b.b.b.e.b;
import app.ads.internal.ab;
import app.ads.internal.do2;
import app.ads.internal.eo2;
import app.ads.internal.fo2;
import app.ads.internal.l0;
import app.ads.internal.ol2;
import app.ads.internal.ua;

public final class BooleanAlgebraApplication extends DaggerBaseApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        Context applicationContext = getApplicationContext();
        eo2 settingManager = eo2.c();
        // Mobile Ads SDK initialization, done only once
        synchronized (settingManager.b) {
            // Setup runs only while both d and e are false. d is set before anything that can
            // throw, so a failed attempt is not retried on a later call.
            if (!settingManager.d && !settingManager.e) {
                settingManager.d = true;
                // A null context throws IllegalArgumentException with d already set, and the
                // exception escapes onCreate.
                if (applicationContext == null) {
                    throw new IllegalArgumentException("Context cannot be null.");
                }
                try {
                    // ua.b is created lazily, only when it is still null.
                    if (ua.b == null) {
                        ua.b = new ua();
                    }
                    ua.b.a(applicationContext, null);
                    settingManager.b(applicationContext);
                    settingManager.c.J2(new ab());
                    settingManager.c.A0();
                    settingManager.c.I6(null, new b<>(new do2(settingManager, applicationContext)));
                    l0.a(applicationContext);
                    // When the flag read through ol2.j.f for l0.a3 is false and settingManager.a()
                    // doesn't end in "0", the notice is handed to a.S2 and settingManager.h gets
                    // an fo2 built from the settings object.
                    if (!ol2.j.f.a(l0.a3).booleanValue() && !settingManager.a().endsWith("0")) {
                        a.S2("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        settingManager.h = new fo2(settingManager);
                    }
                } catch (RemoteException e) {
                    // A RemoteException from any step in the try ends setup early; it is passed to
                    // a.G2 with the message and not rethrown.
                    a.G2("MobileAdsSettingManager initialization failed", e);
                }
            }
        }
        // NotificationChannel exists only from API 26, so older devices get no channel.
        if (Build.VERSION.SDK_INT >= 26)
            NotificationManagerCompat.from(this).createNotificationChannel(
                    new NotificationChannel("GENERAL_CHANNEL",
                            "General",
                            NotificationManager.IMPORTANCE_DEFAULT
                    ));

    }

}
