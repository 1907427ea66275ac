/*
 * Declares a single injection method for FunctionMinimizerFragment, with the same shape as
 * CircuitFragmentInjector.
 */
package app.algebra.nav;

import com.cyrovex.booleanalgebra.fragments.FunctionMinimizerFragment;

public interface FunctionMinimizerInjector {
    public abstract void injectFunctionMinimizer(FunctionMinimizerFragment functionMinimizerFragment);
}
