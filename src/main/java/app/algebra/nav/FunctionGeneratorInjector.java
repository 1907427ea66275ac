/*
 * The single injection entry point that BaseFunctionGeneratorFragment.inject() calls with the
 * fragment itself.
 */
package app.algebra.nav;

import com.cyrovex.booleanalgebra.fragments.FunctionGeneratorFragment;

public interface FunctionGeneratorInjector {
    public abstract void injectFunctionGenerator(FunctionGeneratorFragment functionGeneratorFragment);
}
