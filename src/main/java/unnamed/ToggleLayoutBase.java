/*
 * A ConstraintHelper base that can pass its own visibility and elevation on to the views it
 * references. init reads two styleable attributes, each of which switches one feature on.
 * onAttachedToWindow then walks the referenced ids in the parent ConstraintLayout, copying this
 * helper's visibility and adding its elevation to each view's translationZ. The overridden
 * setVisibility and setElevation call applyLayoutFeatures so that later changes are passed on too.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.constraintlayout.widget.ConstraintHelper;
import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ToggleLayoutBase extends ConstraintHelper {
    public boolean applyElevation;
    public boolean applyVisibility;

    public ToggleLayoutBase(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final void applyLayoutFeaturesInConstraintSet(ConstraintLayout constraintLayout) {
        applyLayoutFeatures(constraintLayout);
    }

    @Override
    public void init(AttributeSet attributeSet) {
        super.init(attributeSet);
        if (attributeSet != null) {
            // Attributes are read only when an attribute set is given; with null, both flags stay
            // false.
            TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, Styleables.constraintLayoutAttrs);
            int indexCount = obtainStyledAttributes.getIndexCount();
            for (int i = 0; i < indexCount; i++) {
                int index = obtainStyledAttributes.getIndex(i);
                // A matching attribute only has to be present for its flag to be set; its value is
                // not read.
                if (index == 6) {
                    this.applyVisibility = true;
                } else if (index == 22) {
                    this.applyElevation = true;
                }
            }
            // The TypedArray is recycled once all indexes have been scanned.
            obtainStyledAttributes.recycle();
        }
    }

    /**
     * Hook for subclasses; does nothing by default.
     */
    public void onChildrenUpdated(ConstraintHelperBase constraintHelperBase, int i, int i2) {
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Nothing is applied unless a flag is set and the parent is a ConstraintLayout, because
        // the referenced ids are looked up in that parent's child map.
        if (this.applyVisibility || this.applyElevation) {
            ViewParent parent = getParent();
            if (parent instanceof ConstraintLayout) {
                ConstraintLayout constraintLayout = (ConstraintLayout) parent;
                int visibility = getVisibility();
                float elevation = getElevation();
                int i = 0;
                while (true) {
                    int i2 = this.mCount;
                    if (i < i2) {
                        int i3 = this.mIds[i];
                        View view = constraintLayout.mChildrenByIds.get(i3);
                        // Ids that have no matching child are skipped.
                        if (view != null) {
                            if (this.applyVisibility) {
                                view.setVisibility(visibility);
                            }
                            // Elevation is added to the view's existing translationZ, so a helper
                            // elevation of 4 on a view already at 2 gives 6. An elevation of zero
                            // or below changes nothing.
                            if (this.applyElevation && elevation > 0.0f) {
                                view.setTranslationZ(view.getTranslationZ() + elevation);
                            }
                        }
                        i++;
                    } else {
                        return;
                    }
                }
            }
        }
    }

    @Override
    public void setElevation(float f) {
        super.setElevation(f);
        applyLayoutFeatures();
    }

    @Override
    public void setVisibility(int i) {
        super.setVisibility(i);
        applyLayoutFeatures();
    }
}
