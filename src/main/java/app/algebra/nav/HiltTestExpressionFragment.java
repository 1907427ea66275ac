/*
 * Lazily builds a Hilt fragment component and injects the TestExpressionFragment subclass on its
 * first attach. Both onAttach overloads lead to injectFragment, which stores a wrapped host
 * context in hiltContext and injects via the component cast to TestExpressionFragmentInjector.
 * getContext returns the wrapper and onGetLayoutInflater wraps the inflater, so contexts obtained
 * from the fragment and the views it inflates reach the component.
 */
package app.algebra.nav;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import com.cyrovex.booleanalgebra.fragments.TestExpressionFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltTestExpressionFragment extends Fragment implements GeneratedComponentManager<Object> {
  public ContextWrapper hiltContext;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public HiltTestExpressionFragment() {
  }

  public HiltTestExpressionFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the volatile field makes later calls lock-free, and the inner null
    // check keeps concurrent first calls to a single manager.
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
      // The host context is read through super because getContext() here returns the wrapper, which
      // is still null.
      Context contextInHierarchy = super.getContext();
      hiltContext = FragmentComponentManager.createContextWrapper(contextInHierarchy, this);
      if (!injected) {
        injected = true;
        // Requires the component to implement TestExpressionFragmentInjector and this instance to
        // be a TestExpressionFragment; otherwise a ClassCastException is thrown.
        TestExpressionFragmentInjector injector = (TestExpressionFragmentInjector) generatedComponent();
        injector.inject((TestExpressionFragment) this);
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
    // If a wrapper already exists, it must resolve to the activity passed now, so reattaching to
    // another activity is rejected.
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
    // super.onAttach already runs onAttach(Activity) when there is a host activity, which injects
    // first; this call then sees hiltContext set and does nothing.
    injectFragment();
  }
}
