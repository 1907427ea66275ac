// Stand-in for the ad SDK's set of playback observers.
package app.ads.internal;

import java.util.Set;

public final class NativeListenerSet extends ListenerSet<PlaybackObserver> {
    public NativeListenerSet(Set<ListenerEntry<PlaybackObserver>> entries) {
        super(entries);
    }
}
