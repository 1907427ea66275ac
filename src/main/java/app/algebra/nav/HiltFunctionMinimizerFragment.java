package app.algebra.nav;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.cyrovex.booleanalgebra.fragments.FunctionMinimizerFragment;

import f.m.b.m;
import g.b.b.c.a;
import h.a.a.c.b.e_2;
import h.a.a.c.b.f_2;
import h.a.b.b;

/**
 * Base for the minimizer fragment: gives it its own component and injects it once, when it is
 * first attached.
 */
public abstract class HiltFunctionMinimizerFragment extends m implements b {
  public ContextWrapper hiltContext;

  public volatile e_2 componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public HiltFunctionMinimizerFragment() {
  }

  public HiltFunctionMinimizerFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Object e() {
    // Double-checked locking. The volatile field lets later calls skip the lock, and the re-check
    // inside the lock stops two threads each building a manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new e_2(this);
        }
      }
    }
    return componentManager.e();
  }

  // Wraps the host context once and injects this fragment on the first attach.
  public final void injectFragment() {
    if (hiltContext == null) {
      // The host context has to be read through super here, because this class's p() returns the
      // wrapper, which is still null at this point.
      Context contextInHierarchy = super.p();
      hiltContext = new f_2(contextInHierarchy, this);
      // The flag stops a second injection. That could happen if hiltContext were ever reset while
      // the same instance stayed alive.
      if (!injected) {
        injected = true;
        FunctionMinimizerInjector injector = (FunctionMinimizerInjector) e();
        injector.injectFunctionMinimizer((FunctionMinimizerFragment) this);
      }
    }
  }

  @Override
  public Context p() {
    // This is null until the fragment has been attached.
    return hiltContext;
  }

  @Override
  public void K(Activity activity) {
    // This must be set before the check. A second attach is only allowed when it resolves to the
    // same activity as the first.
    H = true;
    ContextWrapper wrapper = hiltContext;
    a.G(
        wrapper == null || e_2.b(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    injectFragment();
  }

  @Override
  public LayoutInflater V(Bundle savedInstanceState) {
    LayoutInflater inflater = w();
    return LayoutInflater.from(new f_2(inflater, this));
  }

  @Override
  public void L(Context context) {
    // Super runs first so that the host context read in injectFragment is already set.
    super.L(context);
    injectFragment();
  }
}
