// Stand-in for the ad SDK's protobuf-style message builder base: only used as a type.
package app.ads.internal;

public abstract class AbstractBuilder {
}
