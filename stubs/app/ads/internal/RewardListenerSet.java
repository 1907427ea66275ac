// Stand-in for the ad SDK's set of load observers.
package app.ads.internal;

import java.util.Set;

public final class RewardListenerSet extends ListenerSet<LoadObserver> {
    public RewardListenerSet(Set<ListenerEntry<LoadObserver>> entries) {
        super(entries);
    }
}
