package app.algebra.nav;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.cyrovex.booleanalgebra.fragments.KarnaughMapFragment;

import f.m.b.m;
import g.b.b.c.a;
import h.a.a.c.b.e_2;
import h.a.a.c.b.f_2;
import h.a.b.b;

/**
 * Base for the Karnaugh map fragment: gives it its own component and injects it once, when it is
 * first attached.
 */
public abstract class HiltKarnaughMapFragment extends m implements b {
  public ContextWrapper hiltContext;

  public volatile e_2 componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public HiltKarnaughMapFragment() {
  }

  public HiltKarnaughMapFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Object e() {
    // Double-checked locking. The volatile field lets later calls skip the lock, and the re-check
    // stops two managers being built.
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
      // The host context is read through super because p() here returns the wrapper, which is
      // still null.
      Context contextInHierarchy = super.p();
      hiltContext = new f_2(contextInHierarchy, this);
      // The flag stops a second injection if hiltContext is ever reset on the same instance.
      if (!injected) {
        injected = true;
        KarnaughMapFragmentInjector injector = (KarnaughMapFragmentInjector) e();
        injector.inject((KarnaughMapFragment) this);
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
    // A second attach passes only if it resolves to the same activity as the first.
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
    // Super runs first so that the host context exists before injection reads it.
    super.L(context);
    injectFragment();
  }
}
