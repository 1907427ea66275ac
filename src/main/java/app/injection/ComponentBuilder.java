package app.injection;

/**
 * Marker argument of the hand-written component's constructors; it carries nothing.
 */
public final class ComponentBuilder {
}
