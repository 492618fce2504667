/*
 * Injects into a RenderActivity on the first context-available callback by casting the generated
 * component to RenderActivityInjector. The injected flag makes any later call to inject do
 * nothing, and the subclass must be a RenderActivity.
 */
package unnamed;

import com.daltarel.freepik.features.render.RenderActivity;

public abstract class RenderActivityBase extends BaseActivity {
   public boolean injected = false;

   public RenderActivityBase() {
      this.addOnContextAvailableListener(context -> inject());
   }

   @Override
   public final void inject() {
      if (!this.injected) {
         this.injected = true;
         ((RenderActivityInjector) generatedComponent()).inject((RenderActivity) this);
      }

   }
}
