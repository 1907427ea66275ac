package app.algebra.nav;

import com.cyrovex.booleanalgebra.fragments.TestExpressionFragment;

/**
 * This is the component type that HiltTestExpressionFragment casts generatedComponent() to before injecting.
 */
public interface TestExpressionFragmentInjector {
  void inject(TestExpressionFragment fragment);
}
