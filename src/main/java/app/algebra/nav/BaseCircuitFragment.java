package app.algebra.nav;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.cyrovex.booleanalgebra.fragments.CircuitFragment;

import h.a.a.c.b.e_2;
import h.a.a.c.b.f_2;

    /**
     * Hilt base for CircuitFragment; it wraps the context and injects once on attach.
     */
    public abstract class BaseCircuitFragment extends f.m.b.m implements h.a.b.b {
        public ContextWrapper contextWrapper;
        public boolean injected = false;
        public volatile e_2 componentManager;
        public final Object componentLock = new Object();

        public BaseCircuitFragment() {
        }

        public BaseCircuitFragment(int contentLayoutId) {
            super(contentLayoutId);
        }

        @Override
        public void L(Context context) {
            super.L(context);
            inject();
        }

        @Override
        public void K(Activity activity) {
            H = true;
            ContextWrapper wrapper = contextWrapper;
            // A retained fragment attached again to another activity would keep the old wrapped
            // context, so this fails fast.
            g.b.b.c.a.G(wrapper == null || e_2.b(wrapper) == activity,
                    "onAttach called multiple times with different Context! Hilt Fragments"
                            + " should not be retained.");
            inject();
        }

        /**
         * The inflater is built on the wrapped context so inflated views can resolve injected
         * dependencies.
         */
        @Override
        public LayoutInflater V(Bundle savedInstanceState) {
            LayoutInflater layoutInflater = w();
            return LayoutInflater.from(
                    new f_2(layoutInflater, this));
        }

        @Override
        public Context p() {
            return contextWrapper;
        }

        public final void inject() {
            // Runs on both attach paths, but the null check lets the wrapper be built only once.
            if (contextWrapper == null) {
                Context context = super.p();
                contextWrapper = new f_2(context, this);
                // The injected flag keeps a second attach from injecting again.
                if (!injected) {
                    injected = true;
                    ((CircuitFragmentInjector) e()).injectCircuitFragment((CircuitFragment) this);
                }
            }
        }

        @Override
        public final Object e() {
            // Double-checked locking with a volatile field builds only one component manager
            // across threads.
            if (componentManager == null) {
                synchronized (componentLock) {
                    if (componentManager == null) {
                        componentManager = new e_2(this);
                    }
                }
            }
            return componentManager.e();
        }
    }
