/*
 * Joins the home activity injector, the fragment builder entry point and Hilt's activity component
 * contract into one abstract base for ActivityComponentImpl.
 */
package app.injection;

import app.injection.ui.HomeActivityInjector;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ActivityComponent implements HomeActivityInjector,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent,
        dagger.hilt.android.components.ActivityComponent {
}
