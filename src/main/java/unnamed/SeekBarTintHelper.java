/*
 * Adds tick mark support to a seek bar helper. It reads the thumb, a tick mark drawable, and the
 * tick mark tint list and mode from styled attributes; tints the tick mark; and draws one copy at
 * each step of the bar. loadFromAttributes installs the drawable and sets the tint flags, so
 * drawTickMarks draws nothing until it has run with a tick mark. drawTickMarks saves the canvas
 * and restores it afterward, so the caller's transform is left unchanged.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.daltarel.freepik.R;
import androidx.core.view.ViewCompat;

public final class SeekBarTintHelper extends SeekBarHelper {

    public final SeekBarView view;

    public ColorStateList tickMarkTintList = null;

    public PorterDuff.Mode tickMarkTintMode = null;

    public boolean hasTickMarkTint = false;

    public boolean hasTickMarkTintMode = false;

    public Drawable tickMark;

    public SeekBarTintHelper(SeekBarView view) {
        super(view);
        this.view = view;
    }

    @Override // unnamed.SeekBarHelper
    public final void loadFromAttributes(AttributeSet attributeSet, int i) {
        super.loadFromAttributes(attributeSet, R.attr.seekBarStyle);
        SeekBarView seekBarView = this.view;
        StyledAttributes styledAttributes = StyledAttributes.obtain(R.attr.seekBarStyle, 0, seekBarView.getContext(), attributeSet, StyleableAttrs.seekBar);
        TypedArray typedArray = styledAttributes.typedArray;
        // Records the resolved attribute data on the view, as androidx does for layout inspection
        // tooling.
        ViewCompat.saveAttributeDataForStyleable(seekBarView, seekBarView.getContext(), StyleableAttrs.seekBar, attributeSet, styledAttributes.typedArray, R.attr.seekBarStyle);
        // Index 0 is the thumb. The current thumb is replaced only when this lookup returns a
        // drawable.
        Drawable thumb = styledAttributes.getDrawableIfKnown(0);
        if (thumb != null) {
            seekBarView.setThumb(thumb);
        }
        Drawable newTickMark = styledAttributes.getDrawable(1);
        Drawable drawable = this.tickMark;
        // Clears the old tick mark's callback before replacing it, so the old drawable can no
        // longer invalidate this view.
        if (drawable != null) {
            drawable.setCallback(null);
        }
        this.tickMark = newTickMark;
        if (newTickMark != null) {
            // Attaches the new drawable to the view and matches its layout direction and drawable
            // state, so it draws and invalidates consistently with the bar.
            newTickMark.setCallback(seekBarView);
            newTickMark.setLayoutDirection(seekBarView.getLayoutDirection());
            if (newTickMark.isStateful()) {
                newTickMark.setState(seekBarView.getDrawableState());
            }
            // Runs with whatever tint flags are already set. It runs again at the end, after
            // indices 2 and 3 are read, so newly read tint values also reach the drawable.
            applyTickMarkTint();
        }
        seekBarView.invalidate();
        if (typedArray.hasValue(3)) {
            // Index 3 holds the tint mode as an int. The current mode is passed to TintModeParser
            // along with it.
            this.tickMarkTintMode = TintModeParser.parseTintMode(typedArray.getInt(3, -1), this.tickMarkTintMode);
            this.hasTickMarkTintMode = true;
        }
        if (typedArray.hasValue(2)) {
            this.tickMarkTintList = styledAttributes.getColorStateList(2);
            this.hasTickMarkTint = true;
        }
        // The drawables and the tint list have already been extracted, so the typed array can be
        // recycled before the final tint pass.
        styledAttributes.recycle();
        applyTickMarkTint();
    }

    public final void applyTickMarkTint() {
        Drawable drawable = this.tickMark;
        if (drawable == null) {
            return;
        }
        if (this.hasTickMarkTint || this.hasTickMarkTintMode) {
            // mutate gives this drawable its own state, so the tint does not reach other drawables
            // that share its constant state. tickMark is reassigned because mutate may return a
            // different instance.
            Drawable mutate = drawable.mutate();
            this.tickMark = mutate;
            if (this.hasTickMarkTint) {
                mutate.setTintList(this.tickMarkTintList);
            }
            if (this.hasTickMarkTintMode) {
                this.tickMark.setTintMode(this.tickMarkTintMode);
            }
            // Pushes the view's current state again so that a stateful tint list resolves to the
            // color for that state.
            if (this.tickMark.isStateful()) {
                this.tickMark.setState(this.view.getDrawableState());
            }
        }
    }

    public final void drawTickMarks(Canvas canvas) {
        int halfWidth;
        Drawable drawable = this.tickMark;
        if (drawable != null) {
            SeekBarView seekBarView = this.view;
            int max = seekBarView.getMax();
            // No ticks are drawn when max is 0 or 1.
            if (max > 1) {
                int intrinsicWidth = drawable.getIntrinsicWidth();
                int intrinsicHeight = drawable.getIntrinsicHeight();
                int halfHeight = 1;
                // A negative intrinsic size, which a drawable reports when it has none, falls back
                // to a half-extent of 1. The bounds are centered on the origin, so each tick is
                // drawn around its own position.
                if (intrinsicWidth >= 0) {
                    halfWidth = intrinsicWidth / 2;
                } else {
                    halfWidth = 1;
                }
                if (intrinsicHeight >= 0) {
                    halfHeight = intrinsicHeight / 2;
                }
                drawable.setBounds(-halfWidth, -halfHeight, halfWidth, halfHeight);
                // Tick spacing is the content width divided by max. For example, width 220,
                // padding 10 on each side and max 4 give (220-10-10)/4 = 50. With the canvas moved
                // to x = 10, ticks land at 10, 60, 110, 160 and 210, centered vertically.
                float width = (float) ((seekBarView.getWidth() - seekBarView.getPaddingLeft()) - seekBarView.getPaddingRight()) / max;
                int save = canvas.save();
                canvas.translate(seekBarView.getPaddingLeft(), seekBarView.getHeight() / 2);
                // One tick mark per step, from 0 to max inclusive
                for (int i = 0; i <= max; i++) {
                    drawable.draw(canvas);
                    canvas.translate(width, 0.0f);
                }
                canvas.restoreToCount(save);
            }
        }
    }
}
