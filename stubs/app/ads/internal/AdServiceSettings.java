// Stand-in for the ad SDK's ad service settings: only used as a type.
package app.ads.internal;

public final class AdServiceSettings {
}
