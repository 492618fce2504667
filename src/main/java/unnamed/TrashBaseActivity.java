/*
 * Injects this activity, cast to TrashActivity, through the generated component once a context is
 * available, and the injected flag blocks repeat attaches.
 */
package unnamed;

import com.daltarel.freepik.features.trash.presentation.ui.TrashActivity;

public abstract class TrashBaseActivity extends BaseActivity {
  public boolean injected = false;

  public TrashBaseActivity() {
    addOnContextAvailableListener(context -> inject());
  }

  @Override
  public final void inject() {
    if (!injected) {
      injected = true;
      ((TrashActivityCallback) generatedComponent()).attach((TrashActivity) this);
    }
  }
}
