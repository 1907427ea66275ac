/*
 * Application base that owns the root injection component. An ApplicationComponentManager produces
 * a ComponentImpl through the supplier, and onCreate injects the application with it.
 * generatedComponent exposes the same object to Hilt's lookup code.
 */
package app.injection;

import android.app.Application;

import com.cyrovex.booleanalgebra.BooleanAlgebraApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class DaggerBaseApplication extends Application implements GeneratedComponentManager<Object> {
    /**
     * The manager calls this supplier to build the root component, passing the application itself
     * as the context module.
     */
    public final ApplicationComponentManager component = new ApplicationComponentManager(new ComponentSupplier() {
        @Override public Object get() {
            return new ComponentImpl(new ApplicationContextModule(DaggerBaseApplication.this), null);
        }
    });

    /**
     * Injection runs before super.onCreate. The cast on the next line requires this object to be a
     * BooleanAlgebraApplication.
     */
    @Override public void onCreate() {
        ((ApplicationInjector) component.generatedComponent()).inject((BooleanAlgebraApplication) this);
        super.onCreate();
    }
    @Override public final Object generatedComponent() {
        return component.generatedComponent();
    }
}
