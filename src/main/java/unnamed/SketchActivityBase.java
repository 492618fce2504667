/*
 * Injects into a SketchActivity on the first context-available callback through the generated
 * component cast to SketchActivityInjector. The injected flag is set before injection, so any
 * later call does nothing; the subclass must be a SketchActivity.
 */
package unnamed;

import com.daltarel.freepik.features.sketch.presentation.ui.SketchActivity;

public abstract class SketchActivityBase extends BaseActivity {
   public boolean injected = false;

   public SketchActivityBase() {
      this.addOnContextAvailableListener(context -> inject());
   }

   @Override
   public final void inject() {
      if (!this.injected) {
         this.injected = true;
         ((SketchActivityInjector) generatedComponent()).injectSketchActivity((SketchActivity)this);
      }

   }
}
