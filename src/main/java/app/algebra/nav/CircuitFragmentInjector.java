/*
 * Declares the one call that BaseCircuitFragment.inject() uses to supply a CircuitFragment's
 * dependencies.
 */
package app.algebra.nav;

import com.cyrovex.booleanalgebra.fragments.CircuitFragment;

public interface CircuitFragmentInjector {
    public abstract void injectCircuitFragment(CircuitFragment circuitFragment);
}
