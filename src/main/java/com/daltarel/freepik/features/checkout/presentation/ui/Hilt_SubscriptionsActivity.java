/*
 * Runs SubscriptionsActivity's injection when the activity's context becomes available, by casting
 * the result of generatedComponent to SubscriptionsActivity_GeneratedInjector and passing this
 * activity.
 */
package com.daltarel.freepik.features.checkout.presentation.ui;

import android.content.Context;

import unnamed.BaseActivity;
import unnamed.ContextAvailableListener2;

public abstract class Hilt_SubscriptionsActivity extends BaseActivity {

  private boolean injected = false;

  public Hilt_SubscriptionsActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new ContextAvailableListener2() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
        
    });
  }

  @Override
  public void inject() {
    if (injected) {
      return;
    }
    // Marking the flag first means later context-available callbacks or direct calls leave the
    // activity as it is.
    injected = true;
    ((SubscriptionsActivity_GeneratedInjector) generatedComponent())
        .injectSubscriptionsActivity((SubscriptionsActivity) (Object) this);
  }
}
