// Stand-in for the ad SDK's listener injection module: only used as a type.
package app.ads.internal;

public final class ListenerModule {
}
