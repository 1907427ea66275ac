/*
 * Base fragment that wires a CircuitFragment into Hilt. On attach it wraps the host context in a
 * FragmentComponentManager wrapper and asks the fragment component to inject the fragment, once.
 * Both getContext and the layout inflater hand out that wrapper instead of the raw host context.
 * The component manager is created lazily under a lock and then reused.
 */
package app.algebra.nav;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import com.cyrovex.booleanalgebra.fragments.CircuitFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

    public abstract class BaseCircuitFragment extends Fragment implements GeneratedComponentManager<Object> {
        /**
         * Null until the first inject(), and getContext() returns it, so getContext() also reads
         * null before attach.
         */
        public ContextWrapper contextWrapper;
        public boolean injected = false;
        public volatile FragmentComponentManager componentManager;
        public final Object componentLock = new Object();

        public BaseCircuitFragment() {
        }

        public BaseCircuitFragment(int contentLayoutId) {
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
            // Rejects a second attach to a different activity, because the stored wrapper still
            // points at the first one.
            Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                    "onAttach called multiple times with different Context! Hilt Fragments"
                            + " should not be retained.");
            inject();
        }

        @Override
        public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
            LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
            return LayoutInflater.from(
                    FragmentComponentManager.createContextWrapper(layoutInflater, this));
        }

        @Override
        public Context getContext() {
            return contextWrapper;
        }

        public final void inject() {
            if (contextWrapper == null) {
                // super.getContext() is needed here because the overridden getContext() would
                // return the still-null wrapper.
                Context context = super.getContext();
                contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
                // A repeated onAttach call already returns at the null check above, and this flag
                // limits injection to a single run.
                if (!injected) {
                    injected = true;
                    ((CircuitFragmentInjector) generatedComponent()).injectCircuitFragment((CircuitFragment) this);
                }
            }
        }

        @Override
        public final Object generatedComponent() {
            // Double-checked locking: the volatile field lets the unlocked read see a fully built
            // manager, and the lock keeps two threads from creating two managers.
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
