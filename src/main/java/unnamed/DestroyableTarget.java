/*
 * Makes a Glide Target's onDestroy a final no-op for every subclass.
 */
package unnamed;

import com.bumptech.glide.request.target.Target;

@Deprecated
public abstract class DestroyableTarget<Z> implements Target<Z> {
    @Override // unnamed.Target
    public final void onDestroy() {
    }
}
