package app.algebra.nav;

import com.cyrovex.booleanalgebra.fragments.KarnaughMapFragment;

/**
 * This is the component type that HiltKarnaughMapFragment casts generatedComponent() to before injecting.
 */
public interface KarnaughMapFragmentInjector {
  void inject(KarnaughMapFragment fragment);
}
