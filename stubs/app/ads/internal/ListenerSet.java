// Stand-in for the ad SDK's listener set: hands an event to every listener on that listener's executor.
package app.ads.internal;

import java.util.Set;

public class ListenerSet<T> {
    private final Set<ListenerEntry<T>> entries;

    public ListenerSet(Set<ListenerEntry<T>> entries) {
        this.entries = entries;
    }

    public final void dispatch(EventConsumer<T> event) {
        for (ListenerEntry<T> entry : entries) {
            entry.executor.execute(() -> event.accept(entry.listener));
        }
    }
}
