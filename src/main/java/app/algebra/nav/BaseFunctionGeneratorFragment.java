/*
 * Gives FunctionGeneratorFragment its Hilt injection. The first attach builds a context wrapper
 * tied to this fragment and then injects the fragment once through FunctionGeneratorInjector.
 * getContext and the inflater from onGetLayoutInflater both expose that wrapper.
 * generatedComponent creates the component manager on first use and keeps it.
 */
package app.algebra.nav;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import com.cyrovex.booleanalgebra.fragments.FunctionGeneratorFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class BaseFunctionGeneratorFragment extends Fragment implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public boolean injected = false;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    public BaseFunctionGeneratorFragment() {
    }

    public BaseFunctionGeneratorFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Passes on the first attach, when there is no wrapper yet, or when reattaching to the
        // same activity; for any other activity the check throws.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get a context wrapper bound to this fragment rather
        // than the host's raw context.
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public Context getContext() {
        return contextWrapper;
    }

    public final void inject() {
        if (contextWrapper == null) {
            // Read through super because this class's getContext() returns contextWrapper, which
            // is still null at this point.
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            if (!injected) {
                injected = true;
                ((FunctionGeneratorInjector) generatedComponent()).injectFunctionGenerator((FunctionGeneratorFragment) this);
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        // Checked without the lock and again under componentLock, so only one manager is ever
        // assigned.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}
