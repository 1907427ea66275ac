// Stand-in for the ad SDK's mutable protobuf-style message: only used as a type.
package app.ads.internal;

public interface MutableMessage {
}
