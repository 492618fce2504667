/*
 * Applies a bitmap transformation to an animated drawable by transforming only its first frame.
 * The frame is wrapped in a temporary BitmapResource, passed through the delegate, and the
 * delegate with its result is handed to the drawable's frame loader. The incoming resource is
 * returned unchanged, since the drawable is altered in place. Cache key, equality and hash all
 * come from the delegate alone.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import java.security.MessageDigest;

public final class DrawableBitmapTransformation implements ResourceTransformation<AnimatedDrawable> {
    public final ResourceTransformation<Bitmap> delegate;

    public DrawableBitmapTransformation(ResourceTransformation<Bitmap> resourceTransformation) {
        // A null delegate is rejected at construction, so later calls can use it without checks.
        Preconditions.checkNotNull(resourceTransformation, "Argument must not be null");
        this.delegate = resourceTransformation;
    }

    @Override
    public final Resource<AnimatedDrawable> transform(Context context, Resource<AnimatedDrawable> resource, int width, int height) {
        AnimatedDrawable drawable = resource.get();
        BitmapResource bitmapResource = new BitmapResource(com.bumptech.glide.a.a(context).a, drawable.state.frameLoader.firstFrame);
        Resource<Bitmap> transformed = this.delegate.transform(context, (Resource<Bitmap>) bitmapResource, width, height);
        // Recycle the temporary wrapper only if the delegate produced a new resource; if it
        // returned the same object, that bitmap is still needed below.
        if (bitmapResource != transformed)
            bitmapResource.recycle();
        drawable.state.frameLoader.setTransformation(this.delegate, transformed.get());
        return resource;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        this.delegate.updateDiskCacheKey(messageDigest);
    }

    @Override
    public final boolean equals(Object other) {
        boolean bool = false;
        if (other instanceof DrawableBitmapTransformation)
            bool = this.delegate.equals(((DrawableBitmapTransformation) other).delegate);
        return bool;
    }

    @Override
    public final int hashCode() {
        return this.delegate.hashCode();
    }
}
