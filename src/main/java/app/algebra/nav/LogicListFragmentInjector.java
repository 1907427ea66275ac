package app.algebra.nav;

import com.cyrovex.booleanalgebra.fragments.LogicListFragment;

/**
 * This is the component type that HiltLogicListFragment casts generatedComponent() to before injecting.
 */
public interface LogicListFragmentInjector {
  void inject(LogicListFragment fragment);
}
