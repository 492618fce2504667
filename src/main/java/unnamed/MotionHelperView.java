/*
 * Constraint helper that parses two boolean flags from layout attributes and keeps a progress
 * value. Setting progress, when b is positive, fills g from the parent ConstraintLayout's a_4 map
 * and exposes it as views; otherwise it steps through the parent's children.
 */
package unnamed;

import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class MotionHelperView extends androidx.constraintlayout.widget.b implements MotionContainer.TransitionListener {
    public boolean useOnShow;
    public boolean useOnHide;
    public float progress;
    public View[] views;

    public float getProgress() {
        return this.progress;
    }

    @Override
    public final void h(AttributeSet attributeSet) {
        super.h(attributeSet);
        // A null attribute set skips parsing and leaves both flags as they were.
        if (attributeSet != null) {
            TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, StyleableAttrs.motionHelper);
            int indexCount = obtainStyledAttributes.getIndexCount();
            for (int i = 0; i < indexCount; i++) {
                int index = obtainStyledAttributes.getIndex(i);
                if (index == 1) {
                    // The current field is the default, so an absent attribute leaves the flag
                    // unchanged.
                    this.useOnShow = obtainStyledAttributes.getBoolean(index, this.useOnShow);
                } else if (index == 0) {
                    this.useOnHide = obtainStyledAttributes.getBoolean(index, this.useOnHide);
                }
            }
            // Recycling hands the TypedArray back to the system, so it must not be read after
            // this.
            obtainStyledAttributes.recycle();
        }
    }

    public void setProgress(float progress) {
        this.progress = progress;
        int i = 0;
        if (this.b > 0) {
            // The parent must be a ConstraintLayout here, or this cast throws ClassCastException.
            ConstraintLayout constraintLayout = (ConstraintLayout) getParent();
            View[] helperViews = this.g;
            // g is reallocated only when absent or not of length b, so repeated calls reuse one
            // array.
            if (helperViews == null || helperViews.length != this.b) {
                this.g = new View[this.b];
            }
            for (int index = 0; index < this.b; index++) {
                this.g[index] = constraintLayout.a_4.get(this.a[index]);
            }
            // views aliases g rather than copying it, so a later refill of g also shows in views.
            this.views = this.g;
            while (i < this.b) {
                View view = this.views[i];
                i++;
            }
            return;
        }
        ViewGroup viewGroup = (ViewGroup) getParent();
        int childCount = viewGroup.getChildCount();
        while (i < childCount) {
            viewGroup.getChildAt(i);
            i++;
        }
    }

    protected MotionHelperView() {
        super(null);
    }
}
