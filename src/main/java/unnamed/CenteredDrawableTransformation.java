/*
 * Adapts a bitmap transformation so it can run on drawable resources in Glide. The drawable is
 * drawn into a bitmap taken from Glide's bitmap pool, the wrapped transformation runs on it, and a
 * changed result is wrapped back as a lazily created drawable resource. Equality, hashing and the
 * disk cache key all come only from the wrapped transformation, so isRequired never affects
 * caching or identity.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;

import java.security.MessageDigest;

public final class CenteredDrawableTransformation implements ResourceTransformation<Drawable> {
    public final ResourceTransformation<Bitmap> bitmapTransformation;
    public final boolean isRequired;

    public CenteredDrawableTransformation(ResourceTransformation<Bitmap> resourceTransformation, boolean bl) {
        this.bitmapTransformation = resourceTransformation;
        this.isRequired = bl;
    }

    @Override
    public final Resource<Drawable> transform(Context context, Resource<Drawable> resource, int n, int n2) {
        BitmapPool bitmapPool = Glide.get(context).getBitmapPool();
        Drawable drawable = resource.get();
        BitmapResource bitmapResource = DrawableConverter.toBitmap(bitmapPool, drawable, n, n2);
        if (bitmapResource == null) {
            // When conversion fails, an optional transformation hands back the input unchanged,
            // while a required one logs a warning and returns null.
            if (!this.isRequired) return resource;
            HashCombiner2.logWarning(drawable, "Unable to convert ", " to a Bitmap");
            return null;
        }
        Resource<Bitmap> transformed = this.bitmapTransformation.transform(context, bitmapResource, n, n2);
        // An equal result means the transformation changed nothing, so the intermediate bitmap
        // resource is recycled and the original drawable resource is returned.
        if (transformed.equals(bitmapResource)) {
            transformed.recycle();
            return resource;
        }
        Resources resources = context.getResources();
        // The raw cast is needed because LazyDrawableResource is not declared as a Resource of
        // Drawable here.
        return (Resource<Drawable>) (Resource) new LazyDrawableResource(resources, transformed);
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        this.bitmapTransformation.updateDiskCacheKey(messageDigest);
    }

    @Override
    public final boolean equals(Object object) {
        if (!(object instanceof CenteredDrawableTransformation)) return false;
        CenteredDrawableTransformation other = (CenteredDrawableTransformation)object;
        return this.bitmapTransformation.equals(other.bitmapTransformation);
    }

    @Override
    public final int hashCode() {
        return this.bitmapTransformation.hashCode();
    }
}
