/*
 * Runs when a proxy reports closing: under a lock on the owner's field a, it decrements b and
 * calls close once c is set and b reaches 0. It then reads f and invokes it with the proxy outside
 * the lock.
 */
package unnamed;

public final class ImageCloseListener implements androidx.camera.core.b.a {
   public final androidx.camera.core.e owner;

   public ImageCloseListener(androidx.camera.core.e owner) {
      this.owner = owner;
   }

   @Override
   public final void e(androidx.camera.core.b proxy) {
      androidx.camera.core.e image = this.owner;
      ImageCloseCallback callback;
      synchronized (image.a) {
         int remaining = --image.b;
         if (image.c && remaining == 0) {
            image.close();
         }

         callback = image.f;
      }

      if (callback != null) {
         callback.e(proxy);
      }
   }
}
