package app.injection;

/**
 * Root component contract, adding the application injector to the listed interfaces.
 */
public abstract class ComponentBase implements ApplicationInjector, h.a.a.c.b.b.b_2, h.a.b.a {
}
