// Stand-in for the ad SDK's listener event: applied to each listener of a set.
package app.ads.internal;

public interface EventConsumer<T> {
    void accept(T listener);
}
