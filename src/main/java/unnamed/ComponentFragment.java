package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class ComponentFragment extends BaseFragment implements c85 {
  public m9d baseContext;
  public boolean disableContextWrapper = false;
  public volatile kz4 componentHolder;
  public final Object lock = new Object();
  public boolean injected = false;

  /**
   * The wrapper is built only once. Later calls keep the first wrapper and the first disable flag.
   */
  public final void initComponentContext() {
    if (baseContext == null) {
      baseContext = new m9d(super.getContext(), this);
      disableContextWrapper = xz4.a(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Before attach this returns null, unless wrapping is disabled.
    if (super.getContext() == null && !disableContextWrapper) {
      return null;
    }
    initComponentContext();
    return baseContext;
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    m9d contextWrapper = baseContext;
    // A repeated attach must come from the same activity the wrapper was built for.
    m92.e(contextWrapper == null || kz4.b(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    // The flag makes injection run only once, even if both onAttach overloads are called.
    if (!injected) {
      injected = true;
      ((SearcherResultFragmentInjector) generatedComponent()).injectSearcherResultFragment((SearcherResultFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned so that views inflated by this fragment get a wrapped context.
    return inflater.cloneInContext(new m9d(inflater, this));
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    if (!injected) {
      injected = true;
      ((SearcherResultFragmentInjector) generatedComponent()).injectSearcherResultFragment((SearcherResultFragment) this);
    }
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking. Because the field is volatile, other threads see the fully built
    // holder.
    if (componentHolder == null) {
      synchronized (lock) {
        if (componentHolder == null) {
          componentHolder = new kz4(this);
        }
      }
    }
    return componentHolder.generatedComponent();
  }

  @Override
  public final androidx.lifecycle.a0.b getDefaultViewModelProviderFactory() {
    return aa3.a(this, super.getDefaultViewModelProviderFactory());
  }
}
