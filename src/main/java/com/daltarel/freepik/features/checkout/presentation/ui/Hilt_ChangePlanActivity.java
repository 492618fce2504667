/*
 * Arranges injection of a ChangePlanActivity once a context exists. The constructor registers a
 * listener that calls inject, and inject runs the generated component's injector only on its first
 * call. The cast to ChangePlanActivity means only that subclass can extend this.
 */
package com.daltarel.freepik.features.checkout.presentation.ui;

import android.content.Context;

import unnamed.BaseActivity;
import unnamed.ContextAvailableListener2;

public abstract class Hilt_ChangePlanActivity extends BaseActivity {
  private boolean injected = false;

  public Hilt_ChangePlanActivity() {
    _initHiltInternal();
  }

  /**
   * Used to do internal Hilt init like adding the on context available listener
   */
  private void _initHiltInternal() {
    this.addOnContextAvailableListener(new ContextAvailableListener2() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public void inject() {
    if (!injected) {
      // The flag is set before injecting, so any later or re-entrant call to inject does nothing.
      injected = true;
      ((ChangePlanActivity_GeneratedInjector) generatedComponent()).injectChangePlanActivity((ChangePlanActivity) this);
    }
  }
}
