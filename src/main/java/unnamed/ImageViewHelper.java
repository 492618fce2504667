/*
 * Applies image attributes to an ImageView. loadAttributes reads a style's image resource, tint
 * list and tint mode into the view; setImageResource swaps the drawable by resource id;
 * applyImageTint reapplies the stored TintInfo against the view's drawable state. Each drawable
 * these paths set or find is passed through DrawableUtils.wrapDrawable.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/** View helper class for shared ImageView functions. */
public final class ImageViewHelper {
  public final ImageView view;
  public int imageResId = 0;
  public TintInfo imageTint;

  public ImageViewHelper(ImageView view) {
    this.view = view;
  }

  /** Loads from the attributes for the helper. */
  public final void loadAttributes(AttributeSet attrs, int defStyleAttr) {
    Context context = view.getContext();
    TypedArrayWrapper r =
        TypedArrayWrapper.obtain(
            defStyleAttr, 0, context, attrs, StyleableIds.imageViewAttrs);
    TypedArray a = r.typedArray;
    // Attribute data is saved for the view before any value is read. The finally block recycles
    // the wrapper even if loading a drawable throws.
    KeyEventHelper.saveAttributeDataForStyleable(
        view,
        view.getContext(),
        StyleableIds.imageViewAttrs,
        attrs,
            r.typedArray,
        defStyleAttr);
    try {
      Drawable drawable = view.getDrawable();
      // An image already on the view wins. Index 1 is read only when there is none, with -1
      // meaning the attribute is absent.
      if (drawable == null) {
        int imageId = a.getResourceId(1, -1);
        if (imageId != -1) {
          drawable = DrawableResources.getDrawable(view.getContext(), imageId);
          if (drawable != null) {
            view.setImageDrawable(drawable);
          }
        }
      }
      if (drawable != null) {
        DrawableUtils.wrapDrawable(drawable);
      }

      if (a.hasValue(2)) {
        view.setImageTintList(r.getColorStateList(2));
      }

      if (a.hasValue(3)) {
        // A missing mode reads as -1 and is handed to parseTintMode with a null fallback.
        view.setImageTintMode(
            DrawableUtils.parseTintMode(a.getInt(3, -1), null));
      }
    } finally {
      r.recycle();
    }
  }

  public final void setImageResource(int resId) {
    // Id 0 clears the image; a nonzero id whose drawable loads as null also leaves no image.
    if (resId != 0) {
      Drawable d = DrawableResources.getDrawable(view.getContext(), resId);
      if (d != null) {
        DrawableUtils.wrapDrawable(d);
      }
      view.setImageDrawable(d);
    } else {
      view.setImageDrawable(null);
    }
    applyImageTint();
  }

  public final void applyImageTint() {
    Drawable imageDrawable = view.getDrawable();
    if (imageDrawable != null) {
      DrawableUtils.wrapDrawable(imageDrawable);
    }
    // Tint is applied only when both a drawable and a stored TintInfo exist, against the view's
    // current drawable state.
    if (imageDrawable != null) {
    if (imageTint != null) {
        int[] drawableState = view.getDrawableState();
        PorterDuff.Mode defaultMode = CompatDrawableManager.DEFAULT_MODE;
        TintUtils.applyTint(
            imageDrawable,
            imageTint,
            drawableState);
    }
    }
  }
}
