/*
 * Factory that wraps the provided AdStateListener in an adapter. On each get() call it pairs that
 * adapter with the shared ad executor in a new ListenerEntry.
 */
package app.ads.internal;

public final class WrappedServiceProvider implements InstanceFactory {
    public final InstanceProvider<AdStateListener> listenerProvider;

    public WrappedServiceProvider(ListenerModule module, InstanceProvider<AdStateListener> listenerProvider) {
        this.listenerProvider = listenerProvider;
    }

    @Override
    public final Object get() {
        AdStateListener listener = this.listenerProvider.get();
        return new ListenerEntry<>(new AdStateListenerAdapter(listener), AdExecutors.SHARED);
    }
}
