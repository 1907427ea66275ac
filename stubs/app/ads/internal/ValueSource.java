// Stand-in for the ad SDK's configuration value source.
package app.ads.internal;

public interface ValueSource {
    Object get();
}
