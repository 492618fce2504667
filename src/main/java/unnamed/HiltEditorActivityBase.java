/*
 * Injects the activity, cast to PhotoEditorActivity, the first time its context becomes available.
 * The injected flag makes later calls to inject do nothing.
 */
package unnamed;

import com.daltarel.freepik.features.editor.presentation.ui.PhotoEditorActivity;

public abstract class HiltEditorActivityBase extends BaseActivity {
   public boolean injected = false;

   public HiltEditorActivityBase() {
      this.addOnContextAvailableListener(context -> inject());
   }

   @Override
   public final void inject() {
      if (!this.injected) {
         this.injected = true;
         ((PhotoEditorInjector) this.generatedComponent()).inject((PhotoEditorActivity) this);
      }

   }
}
