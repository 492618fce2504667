/*
 * Draws a tooltip bubble with an arrow and centred text. Once its layout listener is attached to
 * an anchor view, it tracks that view's screen x and visible window frame. getHorizontalShift uses
 * both to keep the bubble inside the frame. draw applies that shift together with scale, pivot and
 * alpha. Intrinsic size is the text width plus padding, with minWidth and minHeight as floors.
 * When useEdgeTreatment is set, each bounds change rebuilds the shape so the arrow is offset
 * against the same shift.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

public final class SliderTooltipDrawable extends f38 implements TooltipTextHelper.Delegate {
    public final Context context;
    public final Rect visibleFrame;
    public final Paint.FontMetrics fontMetrics = new Paint.FontMetrics();
    public final TooltipTextHelper textHelper = new TooltipTextHelper(this);
    /**
     * Fills anchorX and visibleFrame, which getHorizontalShift reads. Until a layout pass reports
     * them, anchorX is 0 and the frame is empty.
     */
    public final View.OnLayoutChangeListener layoutChangeListener = new View.OnLayoutChangeListener() {
        @Override
        public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
            int[] iArr = new int[2];
            view.getLocationOnScreen(iArr);
            SliderTooltipDrawable.this.anchorX = iArr[0];
            view.getWindowVisibleDisplayFrame(SliderTooltipDrawable.this.visibleFrame);
        }
    };
    public CharSequence text;
    public int anchorX;
    public int arrowSize;
    public int horizontalPadding;
    public int minHeight;
    public int minWidth;
    public int screenEdgeMargin;
    public boolean useEdgeTreatment;
    public float scaleX = 1.0f;
    public float scaleY = 1.0f;
    public float pivotXFraction = 0.5f;
    public float pivotYFraction = 0.5f;
    public float alpha = 1.0f;

    public SliderTooltipDrawable(Context context, int i) {
        super(context, null, 0, i);
        this.visibleFrame = new Rect();
        this.context = context;
        // Text metrics use the display density, and CENTER alignment lets drawText position the
        // text by its horizontal midpoint.
        this.textHelper.textPaint.density = context.getResources().getDisplayMetrics().density;
        this.textHelper.textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Right overflow is checked first and wins if both sides overflow. With frame right 1080,
     * bounds right 100, anchorX 1000 and margin 16, 1080−100−1000−16 = −36 shifts left by 36. With
     * frame left 0, bounds left 0, anchorX 5 and margin 16, 0−0−5+16 = 11 shifts right by 11.
     */
    public final float getHorizontalShift() {
        if (this.visibleFrame.right - getBounds().right - this.anchorX - this.screenEdgeMargin < 0) {
            return this.visibleFrame.right - getBounds().right - this.anchorX - this.screenEdgeMargin;
        }
        if (this.visibleFrame.left - getBounds().left - this.anchorX + this.screenEdgeMargin > 0) {
            return this.visibleFrame.left - getBounds().left - this.anchorX + this.screenEdgeMargin;
        }
        return 0.0f;
    }

    public final OffsetCurveSegment createTooltipShape() {
        float horizontalShift = -getHorizontalShift();
        // Half the bounds width minus the arrow's diagonal (arrowSize·√2) limits the arrow offset.
        // For width 200 and arrowSize 10 that is (200−14.14)/2 ≈ 92.93, so an offset of 120 clamps
        // to 92.93 and the arrow stays on the edge.
        float width = (float) ((getBounds().width() - (this.arrowSize * Math.sqrt(2.0d))) / 2.0d);
        // The offset is the negated shift, so when the bubble moves one way the arrow moves back
        // toward the anchor.
        return new OffsetCurveSegment(new ArrowEdgeTreatment(this.arrowSize), Math.min(Math.max(horizontalShift, -width), width));
    }

    @Override
    public final void draw(Canvas canvas) {
        canvas.save();
        float horizontalShift = getHorizontalShift();
        // Scaling pivots at fractions of the bounds; the default 0.5 fractions scale around the
        // centre.
        canvas.scale(this.scaleX, this.scaleY, getBounds().left + (getBounds().width() * this.pivotXFraction), getBounds().top + (getBounds().height() * this.pivotYFraction));
        // Moves up by arrowSize·(√2−1), for example about 4.14 px when arrowSize is 10.
        canvas.translate(horizontalShift, (float) (-(Math.sqrt(2.0d) * this.arrowSize - this.arrowSize)));
        super.draw(canvas);
        if (this.text != null) {
            float centerY = getBounds().centerY();
            this.textHelper.textPaint.getFontMetrics(this.fontMetrics);
            Rect bounds = getBounds();
            // Puts the baseline so the text sits vertically centred. Ascent is negative, so
            // centerY 50, ascent −20 and descent 6 give a baseline of 50 − (−14/2) = 57.
            int i = (int) (centerY - ((this.fontMetrics.descent + this.fontMetrics.ascent) / 2.0f));
            TooltipTextHelper helper = this.textHelper;
            // The text appearance is reapplied on every draw with the current drawable state.
            // Alpha is set from this.alpha only when an appearance exists.
            if (helper.textAppearance != null) {
                helper.textPaint.drawableState = getState();
                helper.textAppearance.applyTo(this.context, helper.textPaint, helper.fontCallback);
                this.textHelper.textPaint.setAlpha((int) (this.alpha * 255.0f));
            }
            CharSequence charSequence = this.text;
            canvas.drawText(charSequence, 0, charSequence.length(), bounds.centerX(), i, this.textHelper.textPaint);
        }
        canvas.restore();
    }

    @Override
    public final int getIntrinsicHeight() {
        // Uses the text size as the height, but never less than minHeight.
        return (int) Math.max(this.textHelper.textPaint.getTextSize(), this.minHeight);
    }

    @Override
    public final int getIntrinsicWidth() {
        // The width is twice the padding plus the measured text width, never less than minWidth.
        // Padding 8 with a 40 px text gives 56, and null text gives just the padding.
        return (int) Math.max((this.horizontalPadding * 2) + (this.text == null ? 0.0f : this.textHelper.measureTextWidth(this.text.toString())), this.minWidth);
    }

    @Override
    public final void onBoundsChange(Rect rect) {
        super.onBoundsChange(rect);
        // The shape is rebuilt only with the edge treatment enabled, because the arrow offset
        // depends on the new bounds.
        if (this.useEdgeTreatment) {
            dkb.a builder = k().m();
            builder.k = createTooltipShape();
            setShapeAppearanceModel(builder.a());
        }
    }
}
