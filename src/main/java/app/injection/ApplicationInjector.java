/*
 * Contract for filling the application object's fields, called from
 * DaggerBaseApplication.onCreate.
 */
package app.injection;

import com.cyrovex.booleanalgebra.BooleanAlgebraApplication;

public interface ApplicationInjector {
    void inject(BooleanAlgebraApplication application);
}
