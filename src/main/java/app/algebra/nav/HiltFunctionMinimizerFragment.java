/*
 * Lazily builds a Hilt fragment component and injects the FunctionMinimizerFragment subclass into
 * it on first attach. Both onAttach overloads funnel into injectFragment, which stores a wrapped
 * host context in hiltContext and injects through the FunctionMinimizerInjector view of the
 * component. getContext returns that wrapper, and onGetLayoutInflater wraps the inflater, so
 * context lookups and view inflation both reach the component.
 */
package app.algebra.nav;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import com.cyrovex.booleanalgebra.fragments.FunctionMinimizerFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltFunctionMinimizerFragment extends Fragment implements GeneratedComponentManager<Object> {
  public ContextWrapper hiltContext;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public HiltFunctionMinimizerFragment() {
  }

  public HiltFunctionMinimizerFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the volatile field lets later calls skip the lock, and the second
    // null check inside it stops two racing threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  // Wraps the host context once and injects this fragment on the first attach.
  public final void injectFragment() {
    if (hiltContext == null) {
      // The host context has to be read through super here, because this class's getContext() returns the
      // wrapper, which is still null at this point.
      Context contextInHierarchy = super.getContext();
      hiltContext = FragmentComponentManager.createContextWrapper(contextInHierarchy, this);
      if (!injected) {
        injected = true;
        // Throws ClassCastException unless the component implements FunctionMinimizerInjector and
        // the concrete instance is a FunctionMinimizerFragment.
        FunctionMinimizerInjector injector = (FunctionMinimizerInjector) generatedComponent();
        injector.injectFunctionMinimizer((FunctionMinimizerFragment) this);
      }
    }
  }

  @Override
  public Context getContext() {
    return hiltContext;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = hiltContext;
    // A wrapper built on an earlier attach must resolve back to this same activity, so reattaching
    // the instance to another activity fails here.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // When a host activity exists, super.onAttach has already reached onAttach(Activity) and
    // injected; the hiltContext check then makes this call do nothing.
    injectFragment();
  }
}
