/*
 * Holds a contained-widget array (s0, count t0), a measurer and a reusable measure spec for a
 * widget that places other widgets. X sets the H flag on every non-null widget among the first t0
 * entries of s0. measureWidget finds the measurer on the parent chain if none is set yet. It fills
 * tmpMeasure with the two dimension behaviours and sizes and runs the measurer. It then copies the
 * result fields e, f, h and g back onto the widget through S, N, the F field and J.
 */
package unnamed;

public class ConstraintHelperBase extends um5 {
    public vo0.b measurer = null;
    public int measureWidth = 0;
    public int measureHeight = 0;
    public int measureLeft = 0;
    public int measureTop = 0;
    public int measureRight = 0;
    public int measureBottom = 0;
    public boolean needsLayout = false;
    public int lastWidth = 0;
    public int lastHeight = 0;
    public final vo0.a tmpMeasure = new vo0.a();

    @Override
    public final void X() {
        // Only the first t0 slots count, and null slots are skipped.
        int i = 0;
        while (true) {
            int i2 = this.t0;
            if (i < i2) {
                mf2 constraintWidget = this.s0[i];
                if (constraintWidget != null) {
                    constraintWidget.H = true;
                }
                i++;
            } else {
                return;
            }
        }
    }

    public void onMeasureLayout(int i, int i2, int i3, int i4) {
    }

    public final void measureWidget(mf2 constraintWidget, mf2.a dimension, int i, mf2.a dimension2, int i2) {
        // Take the measurer from the nearest container up the parent chain.
        while (this.measurer == null) {
            rkd constraintWidgetParent = this.W;
            if (constraintWidgetParent == null) {
                break;
            } else {
                this.measurer = ((nf2) constraintWidgetParent).w0;
            }
        }
        // tmpMeasure is one shared object, so all four inputs are overwritten before each measure,
        // and results are read back before the next call can overwrite them.
        this.tmpMeasure.a = dimension;
        this.tmpMeasure.b = dimension2;
        this.tmpMeasure.c = i;
        this.tmpMeasure.d = i2;
        this.measurer.b(constraintWidget, this.tmpMeasure);
        constraintWidget.S(this.tmpMeasure.e);
        constraintWidget.N(this.tmpMeasure.f);
        constraintWidget.F = this.tmpMeasure.h;
        constraintWidget.J(this.tmpMeasure.g);
    }
}
