// Stand-in for the ad SDK's injection factory: makes or looks up one object.
package app.ads.internal;

public interface InstanceFactory {
    Object get();
}
