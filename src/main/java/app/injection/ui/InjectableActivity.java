/*
 * Activity base that lazily creates its Hilt activity component manager and registers the callback
 * that injects the activity once. The theme setup on startup comes from ThemedActivity.
 */
package app.injection.ui;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectableActivity extends ThemedActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentCache;
    public final Object lock = new Object();
    public boolean injected;

    public InjectableActivity() {
        super();

        injected = false;
        // Inject as soon as a context is available, or right away if it already is.
        ActivityInjectorCallback callback = new ActivityInjectorCallback(this);
        addOnContextAvailableListener(callback);
    }

    @Override public final Object generatedComponent() {
        // Double-checked locking on lock with a volatile field, so only the first caller creates
        // the manager and later calls skip the lock.
        if (componentCache == null) {
            synchronized (lock) {
                if (componentCache == null) {
                    componentCache = new ActivityComponentManager(this);
                }
            }
        }
        return componentCache.generatedComponent();
    }
}
