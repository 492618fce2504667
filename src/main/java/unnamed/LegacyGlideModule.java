/*
 * Deprecated contract for registering components with a Glide instance's Registry.
 */
package unnamed;

import android.content.Context;

import com.bumptech.glide.Registry;

@Deprecated
public interface LegacyGlideModule {
  void registerComponents(
      Context context, com.bumptech.glide.Glide glide, Registry registry);
}
