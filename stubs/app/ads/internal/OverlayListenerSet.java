// Stand-in for the ad SDK's set of overlay listeners.
package app.ads.internal;

import java.util.Set;

public final class OverlayListenerSet extends ListenerSet<OverlayListener> {
    public OverlayListenerSet(Set<ListenerEntry<OverlayListener>> entries) {
        super(entries);
    }

    public void onFinished() {
        dispatch(OverlayListener::onFinished);
    }
}
