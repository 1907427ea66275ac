// Stand-in for the ad SDK's handle to an object passed across a binder: only used as a type.
package app.dynamic;

public interface ObjectHandle {
}
