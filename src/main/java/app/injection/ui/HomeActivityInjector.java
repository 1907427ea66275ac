/*
 * Contract for filling a HomeActivity's fields, implemented by ActivityComponentImpl.
 */
package app.injection.ui;

import com.cyrovex.booleanalgebra.activities.HomeActivity;

public interface HomeActivityInjector {
    void inject(HomeActivity activity);
}
