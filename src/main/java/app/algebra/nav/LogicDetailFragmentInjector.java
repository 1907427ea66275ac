package app.algebra.nav;

import com.cyrovex.booleanalgebra.fragments.LogicDetailFragment;

/**
 * This is the component type that HiltLogicDetailFragment casts generatedComponent() to before injecting.
 */
public interface LogicDetailFragmentInjector {
  void inject(LogicDetailFragment fragment);
}
