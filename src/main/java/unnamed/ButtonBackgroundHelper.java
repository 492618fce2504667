/*
 * Builds and updates the internal background of a MaterialButton. That background is a
 * RippleDrawable over an InsetDrawable that wraps a two-layer LayerDrawable: layer 0 is a
 * transparent layer stroked with the surface color, and layer 1 is the main shape.
 * updateInternalBackground rebuilds the whole chain from the fields. updateShapeAppearance and
 * updateTintColors push field values into the existing layers, found through
 * getMaterialShapeDrawable, so they change nothing until a background has been built.
 * updatePadding shifts the button's padding by how much the insets changed.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;

import com.daltarel.freepik.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.focus.FocusRingDrawable;

/**
 * Helper class to create and configure the internal background (and ripple) of a MaterialButton.
 */
public final class ButtonBackgroundHelper {

  public final MaterialButton button;

  public ShapeAppearanceModel shapeAppearanceModel;
  /**
   * The current insets; they are applied to the InsetDrawable on each rebuild, and updatePadding
   * uses them to compute padding deltas.
   */
  public int insetTop;
  public int insetRight;
  public int insetBottom;
  public int insetLeft;

  public int cornerRadius;
  public int strokeWidth;
  public ShapeAppearanceOverlay shapeAppearanceOverlay;
  public PorterDuff.Mode tintMode;
  public ColorStateList tintList;
  public ColorStateList strokeColor;
  public ColorStateList rippleColor;
  /**
   * Null until updateInternalBackground runs; every layer lookup goes through this drawable.
   */
  public RippleDrawable rippleDrawable;
  /**
   * The mask built by the latest updateInternalBackground call.
   */
  public ShapeAppearanceOwner rippleMask;
  /**
   * When true, updatePadding still stores the new insets and changes the padding but does not
   * rebuild the background.
   */
  public boolean isBackgroundLocked = false;
  public int elevation;
  public boolean isRippleEnabled = false;
  /**
   * Chooses whether the stroke layer uses a themed surface color or stays transparent.
   */
  public boolean useSurfaceColor = false;
  public boolean isStateOverridden;
  public ShapeAppearanceOwner.ShapeListener shapeListener;
  public boolean isVisible = true;

  public ButtonBackgroundHelper(
      MaterialButton button, ShapeAppearanceModel shapeAppearanceModel) {
    this.button = button;
    this.shapeAppearanceModel = shapeAppearanceModel;
  }

  /**
   * Walks from ripple layer 0 through the InsetDrawable into the LayerDrawable. false selects
   * index 1, the main shape, and true selects index 0, the surface stroke layer; the result is
   * null while the ripple is missing or empty.
   */
  public final ShapeAppearanceOwner getMaterialShapeDrawable(boolean hasStroke) {
    if (rippleDrawable != null && rippleDrawable.getNumberOfLayers() > 0) {
      return ((ShapeAppearanceOwner)
          ((LayerDrawable) ((InsetDrawable) rippleDrawable.getDrawable(0)).getDrawable())
              .getDrawable(!hasStroke ? 1 : 0));
    } else {
      return null;
    }
  }

  public final void updatePadding(
      int insetLeft, int insetTop, int insetRight, int insetBottom) {
    // Only the change in inset is added to the padding. For example, a start padding of 20 with an
    // old left inset of 4 and a new one of 6 becomes 22, so padding set beyond the inset is kept.
    int previousButtonPaddingStart = button.getPaddingStart();
    int previousButtonPaddingTop = button.getPaddingTop();
    int previousButtonPaddingEnd = button.getPaddingEnd();
    int previousButtonPaddingBottom = button.getPaddingBottom();
    int previousInsetLeft = this.insetLeft;
    int previousInsetTop = this.insetTop;
    int previousInsetRight = this.insetRight;
    int previousInsetBottom = this.insetBottom;

    this.insetLeft = insetLeft;
    this.insetTop = insetTop;
    this.insetRight = insetRight;
    this.insetBottom = insetBottom;

    if (!isBackgroundLocked) {
      updateInternalBackground();
    }

    button.setPaddingRelative(
        previousButtonPaddingStart + insetLeft - previousInsetLeft,
        previousButtonPaddingTop + insetTop - previousInsetTop,
        previousButtonPaddingEnd + insetRight - previousInsetRight,
        previousButtonPaddingBottom + insetBottom - previousInsetBottom);
  }

  public final void updateInternalBackground() {
    // The main layer takes the tint, tint mode, corner radius and stroke color from the fields;
    // the overlay, listener and tint mode are applied only when set.
    ShapeAppearanceOwner shapeDrawable = new ShapeAppearanceOwner(shapeAppearanceModel);
    if (shapeAppearanceOverlay != null) {
      shapeDrawable.setShapeAppearanceOverlay(shapeAppearanceOverlay);
    }
    if (shapeListener != null) {
      shapeDrawable.shapeListener = shapeListener;
    }
    Context context = button.getContext();
    shapeDrawable.initialize(context);
    shapeDrawable.setTintList(tintList);
    if (tintMode != null) {
      shapeDrawable.setTintMode(tintMode);
    }
    shapeDrawable.setCornerRadius(
        cornerRadius);
    shapeDrawable.setStrokeColor(
        strokeColor);

    // The second layer has a transparent fill, so only its stroke, in the surface color or
    // transparent, shows beneath the main layer.
    ShapeAppearanceOwner strokeShapeDrawable = new ShapeAppearanceOwner(shapeAppearanceModel);
    if (shapeAppearanceOverlay != null) {
      strokeShapeDrawable.setShapeAppearanceOverlay(shapeAppearanceOverlay);
    }
    strokeShapeDrawable.setTint(Color.TRANSPARENT);
    int surfaceColor = useSurfaceColor ? CursorUtil.compositeColor(
            button.getContext(), ThemeUtils.resolveOrThrowForView(R.attr.colorSurface, button))
        : Color.TRANSPARENT;
    strokeShapeDrawable.setCornerRadius(
        cornerRadius);
    strokeShapeDrawable.setStrokeColor(
        ColorStateList.valueOf(surfaceColor));

    // The mask is tinted opaque white so that the ripple is limited to the mask's shape;
    // RippleDrawable gives the mask the android.R.id.mask layer id, which updateShapeAppearance
    // looks up later.
    ShapeAppearanceOwner pressedRippleShapeMask =
        new ShapeAppearanceOwner(shapeAppearanceModel);
    this.rippleMask = pressedRippleShapeMask;
    if (shapeAppearanceOverlay != null) {
      pressedRippleShapeMask.setShapeAppearanceOverlay(shapeAppearanceOverlay);
    }
    pressedRippleShapeMask.setTint(Color.WHITE);

    ColorStateList rippleColor =
        RippleColors.ensureNonTransparentDefault(
            this.rippleColor);

    // The order of this array fixes the indexes that getMaterialShapeDrawable depends on, and the
    // main shape is drawn over the stroke layer.
    LayerDrawable layers = new LayerDrawable(new Drawable[]{strokeShapeDrawable, shapeDrawable});
    InsetDrawable insetDrawable = new InsetDrawable(layers, insetLeft, insetTop, insetRight, insetBottom);
    rippleDrawable =
        new RippleDrawable(
            rippleColor,
            insetDrawable,
            pressedRippleShapeMask);
    FocusRingDrawable.layer(context, rippleDrawable);
    button.setInternalBackground(rippleDrawable);

    // Once installed, the main layer gets the elevation and the button's current drawable state so
    // it matches at once.
    ShapeAppearanceOwner materialShapeDrawable = getMaterialShapeDrawable(false);
    if (materialShapeDrawable != null) {
      materialShapeDrawable.setElevation(elevation);
      materialShapeDrawable.setState(button.getDrawableState());
    }
    // A focus ring found in the button's background is pointed at the new main layer.
    FocusRingDrawable maybeFocusDrawable = FocusRingDrawable.find(button.getBackground());
    if (maybeFocusDrawable != null) {
      maybeFocusDrawable.setFocusRingMaterialShapeDrawable(materialShapeDrawable);
    }
  }

  public final void updateShapeAppearance() {
    ShapeAppearanceOwner materialShapeDrawable = getMaterialShapeDrawable(false);

    if (materialShapeDrawable != null) {
      materialShapeDrawable.setShapeAppearanceModel(shapeAppearanceModel);

      if (shapeAppearanceOverlay != null) {
        materialShapeDrawable.setShapeAppearanceOverlay(shapeAppearanceOverlay);
      }
    }

    ShapeAppearanceOwner materialShapeDrawableStroke = getMaterialShapeDrawable(true);

    if (materialShapeDrawableStroke != null) {
      materialShapeDrawableStroke.setShapeAppearanceModel(shapeAppearanceModel);

      if (shapeAppearanceOverlay != null) {
        materialShapeDrawableStroke.setShapeAppearanceOverlay(shapeAppearanceOverlay);
      }
    }

    // Also update the shape of the ripple mask, if it has one.
    Drawable drawable;
    ShapeAppearanceDrawable maskDrawable;
    // The mask is found by its layer id rather than through rippleMask.
    if (rippleDrawable != null
        && (drawable = rippleDrawable.findDrawableByLayerId(android.R.id.mask))
            instanceof ShapeAppearanceDrawable) {
      maskDrawable = (ShapeAppearanceDrawable) drawable;
    } else {
      maskDrawable = null;
    }

    if (maskDrawable != null) {
      // A mask of the shape-owner type gets the model plus the overlay; any other shape mask gets
      // only the model's default form.
      if (maskDrawable instanceof ShapeAppearanceOwner) {
        ShapeAppearanceOwner maskMaterialShapeDrawable =
            (ShapeAppearanceOwner) maskDrawable;
        maskMaterialShapeDrawable.setShapeAppearanceModel(shapeAppearanceModel);

        if (shapeAppearanceOverlay != null) {
          maskMaterialShapeDrawable.setShapeAppearanceOverlay(shapeAppearanceOverlay);
        }
      } else {
        maskDrawable.setShapeAppearanceModel(shapeAppearanceModel.getDefaultModel());
      }
    }
  }

  /**
   * Writes the corner radius and stroke colors into the existing layers; the stroke layer is
   * touched only when the main layer also exists.
   */
  public final void updateTintColors() {
    ShapeAppearanceOwner materialShapeDrawable = getMaterialShapeDrawable(false);
    ShapeAppearanceOwner materialShapeDrawableStroke = getMaterialShapeDrawable(true);

    if (materialShapeDrawable != null) {
      materialShapeDrawable.setCornerRadius(cornerRadius);
      materialShapeDrawable.setStrokeColor(strokeColor);
      if (materialShapeDrawableStroke != null) {
        float strokeWidth = cornerRadius;
        // Computed the same way as the stroke color in updateInternalBackground, so a rebuild and
        // a tint update give the same result.
        int compatStrokeColor =
            useSurfaceColor
                ? CursorUtil.compositeColor(
                button.getContext(), ThemeUtils.resolveOrThrowForView(R.attr.colorSurface, button))
                : Color.TRANSPARENT;
        materialShapeDrawableStroke.setCornerRadius(strokeWidth);
        materialShapeDrawableStroke.setStrokeColor(ColorStateList.valueOf(compatStrokeColor));
      }
    }
  }
}
