// Stand-in for the ad SDK's media model parser: only used as a type.
package app.ads.internal;

public interface ModelParser {
}
