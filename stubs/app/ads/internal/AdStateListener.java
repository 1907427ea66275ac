// Stand-in for the ad SDK's ad state listener: only used as a type.
package app.ads.internal;

public interface AdStateListener {
}
