/*
 * Hides the image view given at construction by setting it GONE when run; both kind branches do
 * the same, so kind has no effect.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

public final class HideViewRunnable implements Runnable {
   public final byte kind;
   public final ImageView target;

   public HideViewRunnable(ImageView target, byte kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void run() {
      View target = this.target;
      switch (this.kind) {
         case 0:
            target.setVisibility(View.GONE);
            break;
         default:
            target.setVisibility(View.GONE);
      }
   }
}
