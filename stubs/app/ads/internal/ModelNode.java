// Stand-in for the ad SDK's media model node: only used as a type.
package app.ads.internal;

public interface ModelNode {
}
