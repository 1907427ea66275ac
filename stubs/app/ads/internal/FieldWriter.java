// Stand-in for the ad SDK's message field writer: only used as a type.
package app.ads.internal;

public interface FieldWriter {
}
