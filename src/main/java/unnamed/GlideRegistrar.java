/*
 * Base hook; registerComponents does nothing until a subclass overrides it.
 */
package unnamed;

import android.content.Context;

import com.bumptech.glide.Registry;

public abstract class GlideRegistrar {
    public void registerComponents(Context context, com.bumptech.glide.Glide glide, Registry registry) {
    }
}
