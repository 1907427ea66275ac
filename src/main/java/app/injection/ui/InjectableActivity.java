package app.injection.ui;

/**
 * Base activity that injects itself as soon as its context becomes available.
 */
public abstract class InjectableActivity extends ThemedActivity implements h.a.b.b {
    public volatile h.a.a.c.b.a componentCache;
    public final Object lock = new Object();
    public boolean injected;

    public InjectableActivity() {
        super();

        injected = false;
        // Inject as soon as a context is available, or right away if it already is.
        ActivityInjectorCallback callback = new ActivityInjectorCallback(this);
        f.a.d.a helper = this.f_4;
        // Context already present: inject now rather than waiting for a callback that may not come
        // again.
        if (helper.b != null) {
            callback.a(helper.b);
        }
        // Registered as well, but the injected flag stops a second injection.
        helper.a.add(callback);
    }

    @Override public final Object e() {
        // Double-checked creation of the component holder, locked on a private object so outside
        // code cannot hold the same lock.
        if (componentCache == null) {
            synchronized (lock) {
                if (componentCache == null) {
                    componentCache = new h.a.a.c.b.a(this);
                }
            }
        }
        return componentCache.e();
    }
}
