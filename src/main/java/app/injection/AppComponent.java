package app.injection;

/**
 * Application-scoped component, combining the listed component contracts in one base type.
 */
public abstract class AppComponent implements h.a.a.b.a, h.a.a.c.b.a.a_2, h.a.a.c.b.b.d_2, h.a.b.a {
}
