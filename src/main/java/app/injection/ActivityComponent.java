package app.injection;

import app.injection.ui.HomeActivityInjector;

/**
 * Activity-scoped component; adds the home activity's injection to the inherited contracts.
 */
public abstract class ActivityComponent implements HomeActivityInjector, h.a.a.c.b.e_2.a, h.a.b.a {
}
