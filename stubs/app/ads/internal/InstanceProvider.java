// Stand-in for the ad SDK's typed injection provider.
package app.ads.internal;

public interface InstanceProvider<T> {
    T get();
}
