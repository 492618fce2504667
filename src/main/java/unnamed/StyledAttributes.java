/*
 * Wraps a TypedArray obtained from a context and reads resource-backed attributes from it. Each
 * resource id is resolved through a helper before the code falls back to the array's own value.
 * Create an instance with create or createWithStyle, read the attributes, then call recycle. No
 * getter may be used after recycle, since every getter reads the same array.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;

// Accessing different types of resources in different ways

public final class StyledAttributes {

    public final Context context;
    public final TypedArray typedArray;
    /**
     * Created on the first getFont call that finds a resource id, and reused after that.
     */
    public TypedValue typedValue;

    public StyledAttributes(
            Context context, TypedArray typedArray) {

        this.context = context;
        this.typedArray = typedArray;
    }

    public static StyledAttributes createWithStyle(
            int defStyleAttr,
            int defStyleRes,
            Context context,
            AttributeSet attrs,
            int[] attrsToObtain
    ) {

        // defStyleAttr and defStyleRes supply default values for attributes that attrs leaves
        // unset.
        var typeArray = context.obtainStyledAttributes(
                attrs,
                attrsToObtain,
                defStyleAttr,
                defStyleRes
        );
        return new StyledAttributes(context, typeArray);
    }

    public static StyledAttributes create(
            Context context,
            AttributeSet attrs,
            int[] attrsToObtain
    ) {

        var typeArray = context.obtainStyledAttributes(attrs, attrsToObtain);
        return new StyledAttributes(context, typeArray);
    }

    public ColorStateList getColorStateList(int index) {

        TypedArray attributes = typedArray;

        // Falls back to the array's own value, such as an inline color, when the attribute is
        // absent, has no resource id, or its resource resolves to null.
        if (attributes.hasValue(index)) {
            int resourceId = attributes.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList value = ContextColors.getColorStateList(context, resourceId);
                if (value != null) {
                    return value;
                }
            }
        }

        return attributes.getColorStateList(index);
    }

    public Drawable getDrawable(int index) {

        TypedArray attributes = typedArray;

        if (attributes.hasValue(index)) {
            int resourceId = attributes.getResourceId(index, 0);
            if (resourceId != 0) {
                // A non-zero resource id returns the helper's result directly, even if that result
                // is null, with no fallback to the array.
                return DefaultColors.getDrawable(context, resourceId);
            }
        }

        return attributes.getDrawable(index);
    }

    public Drawable getCachedDrawable(int index) {

        // Unlike getDrawable, this returns null instead of reading the array when there is no
        // resource id.
        if (typedArray.hasValue(index)) {
            int resourceId = typedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                // Obtain the drawable from the shared ResourceCache
                ResourceCache cache = ResourceCache.getInstance();
                Drawable drawable;
                // Each lookup holds the lock of the shared cache.
                synchronized (cache) {
                    drawable = cache.manager.getDrawable(context, resourceId, true);
                }
                return drawable;
            }
        }
        return null;
    }

    public Typeface getFont(int index, int style, FontCallback callback) {

        // No hasValue check is made, so an absent attribute gives id 0 and the method returns
        // null. It also returns null for a restricted context.
        int resourceId = typedArray.getResourceId(index, 0);
        if (resourceId != 0) {

            // Reuse one TypedValue across calls
            TypedValue typedValue;
            if ((typedValue = this.typedValue) == null)
                this.typedValue = typedValue = new TypedValue();
            ThreadLocal<TypedValue> tempTypedValue = FontHelper.TEMP_TYPED_VALUE;
            if (!context.isRestricted()) {
                return FontHelper.loadFont(context, resourceId, typedValue, style,
                        callback, true, false);
            }
        }
        return null;
    }

    public void recycle() {
        typedArray.recycle();
    }
}
