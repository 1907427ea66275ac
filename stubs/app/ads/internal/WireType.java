// Stand-in for the ad SDK's protobuf-style wire type: only used as a type.
package app.ads.internal;

public enum WireType {
}
