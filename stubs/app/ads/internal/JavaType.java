// Stand-in for the ad SDK's protobuf-style field Java type: only used as a type.
package app.ads.internal;

public enum JavaType {
}
