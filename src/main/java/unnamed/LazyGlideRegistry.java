/*
 * Builds the Glide registry on demand by handing the stored builder, modules and options to f.a,
 * inside a "Glide registry" trace section. The initializing flag catches a get call made again
 * while that build is still running.
 */
package unnamed;

import android.os.Trace;

import java.util.List;

public final class LazyGlideRegistry implements Lazy3 {
   public final com.bumptech.glide.a builder;
   public final List modules;
   public final RegistryConfig options;
   public boolean initializing;

   public LazyGlideRegistry(com.bumptech.glide.a builder, List modules, RegistryConfig options) {
      super();
      this.builder = builder;
      this.modules = modules;
      this.options = options;
   }

   @Override
   public final Object get() {
      if (this.initializing) {
         // Reached when the registry build calls get again before it returns; the null return is
         // reached only if throwIllegalState does not throw.
         WindowInsetsHandler.throwIllegalState("Recursive Registry initialization! In your AppGlideModule and LibraryGlideModules, Make sure you're using the provided Registry rather calling glide.getRegistry()!");
         return null;
      } else {
         Trace.beginSection("Glide registry");
         this.initializing = true;

         try {
            return com.bumptech.glide.f.a(this.builder, this.modules, this.options);
         } finally {
            // The finally block clears the flag and closes the trace section even if the build
            // throws, so a later get can try again.
            this.initializing = false;
            Trace.endSection();
         }
      }
   }
}
