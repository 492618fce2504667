/*
 * Bitmap transition options whose equality requires the same class plus the superclass check, and
 * whose hash uses only the transition factory.
 */
package unnamed;

import android.graphics.Bitmap;

public final class BitmapCacheKey extends BaseTransitionOptions<BitmapCacheKey, Bitmap> {
   @Override
   public final boolean equals(Object other) {
      return other instanceof BitmapCacheKey && super.equals(other);
   }

   @Override
   public final int hashCode() {
      return this.transitionFactory.hashCode();
   }
}
