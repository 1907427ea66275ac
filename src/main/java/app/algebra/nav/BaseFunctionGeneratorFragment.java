package app.algebra.nav;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.cyrovex.booleanalgebra.fragments.FunctionGeneratorFragment;

import h.a.a.c.b.e_2;
import h.a.a.c.b.f_2;

/**
 * Hilt base for FunctionGeneratorFragment, with the same wrap-and-inject-once attach order.
 */
public abstract class BaseFunctionGeneratorFragment extends f.m.b.m implements h.a.b.b {
    public ContextWrapper contextWrapper;
    public boolean injected = false;
    public volatile e_2 componentManager;
    public final Object componentLock = new Object();

    public BaseFunctionGeneratorFragment() {
    }

    public BaseFunctionGeneratorFragment(int contentLayoutId) {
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
        // Attaching again to a different activity would break the wrapped context, so this fails
        // fast.
        g.b.b.c.a.G(wrapper == null || e_2.b(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        inject();
    }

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
        // Both attach callbacks call this, so the wrapper and injection happen only once.
        if (contextWrapper == null) {
            Context context = super.p();
            contextWrapper = new f_2(context, this);
            if (!injected) {
                injected = true;
                ((FunctionGeneratorInjector) e()).injectFunctionGenerator((FunctionGeneratorFragment) this);
            }
        }
    }

    @Override
    public final Object e() {
        // The volatile field plus the lock gives exactly one component manager.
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
