/*
 * Callback contract for image loads, with one method for a failure carrying its GlideException and
 * one for a ready resource with its data source.
 */
package unnamed;

import com.bumptech.glide.load.engine.GlideException;

public interface ImageLoadListener<R> {
    public boolean onLoadFailed(GlideException e, Object model, LoadTarget<R> target, boolean isFirstResource);

    public boolean onResourceReady(R resource, Object model, LoadTarget<R> target, LoadSource dataSource, boolean isFirstResource);
}
