/*
 * Wraps a Surface that already exists as a CameraX DeferrableSurface, handing the size and format
 * to the base constructor and keeping the surface so that f() can return it.
 */
package unnamed;

import android.util.Size;
import android.view.Surface;

import androidx.camera.core.impl.DeferrableSurface;

import com.google.common.util.concurrent.ListenableFuture;

public final class WrappedDeferrableSurface extends DeferrableSurface {

   public final Surface surface;


   public WrappedDeferrableSurface(Surface surface, Size size, int format) {
      super(format, size);
      this.surface = surface;
   }

   // Hands out the wrapped surface as an already completed future.
   public final ListenableFuture<Surface> f() {
      return FutureUtils.immediateFuture(this.surface);
   }
}
