/*
 * Measures constraint-layout widgets through a pluggable measurer and writes the results back onto
 * each widget. One MeasureResult object is reused for every measurement, so each call overwrites
 * the last one and its values hold only until the next call. layoutContainer sets the container's
 * size and resolves it at a given level. collectMatchConstraintWidgets gathers the children whose
 * size depends on constraints.
 */
package unnamed;

import java.util.ArrayList;

public final class WidgetMeasurer {
    public final ConstraintWidgetCache container;
    public final ArrayList<ho2> widgets;
    public final MeasureResult measureState = new MeasureResult();

    public WidgetMeasurer(ConstraintWidgetCache constraintWidgetCache) {
        this.widgets = new ArrayList();
        this.container = constraintWidgetCache;
    }

    public final boolean measureWidget(int n, b measurer, ho2 constraintWidget) {
        ho2.a[] behaviours = constraintWidget.V;
        int[] nArray = constraintWidget.u;
        MeasureResult measureResult = this.measureState;
        // Fills the shared result with the widget's current behaviours and size, lets the measurer
        // write measured values, then copies them onto the widget; returns whether the measurer
        // flagged a change.
        measureResult.horizontalBehavior = behaviours[0];
        measureResult.verticalBehavior = behaviours[1];
        measureResult.width = constraintWidget.r();
        measureResult.height = constraintWidget.l();
        measureResult.measureChanged = false;
        measureResult.layoutPass = n;
        boolean bl2 = measureResult.horizontalBehavior == ho2.a.MATCH_CONSTRAINT;
        boolean bl = measureResult.verticalBehavior == ho2.a.MATCH_CONSTRAINT;
        // Only a Z above zero keeps the MATCH_CONSTRAINT flags; with Z at zero both become false
        // and the behaviours go to the measurer unchanged.
        bl2 = bl2 && constraintWidget.Z > 0.0f;
        bl = bl && constraintWidget.Z > 0.0f;
        // A ratio-constrained dimension in mode 4 is measured as fixed
        if (bl2 && nArray[0] == 4) {
            measureResult.horizontalBehavior = ho2.a.FIXED;
        }
        if (bl && nArray[1] == 4) {
            measureResult.verticalBehavior = ho2.a.FIXED;
        }
        measurer.b(constraintWidget, measureResult);
        constraintWidget.S(measureResult.measuredWidth);
        constraintWidget.N(measureResult.measuredHeight);
        constraintWidget.F = measureResult.hasBaseline;
        constraintWidget.J(measureResult.measuredBaseline);
        // Reset to 0 after measuring, so the pass number does not carry over into a later use of
        // the shared result.
        measureResult.layoutPass = 0;
        return measureResult.measureChanged;
    }

    public final void layoutContainer(ConstraintWidgetCache constraintWidgetCache, int n, int n2, int n3) {
        int n4 = constraintWidgetCache.minWidth;
        int n5 = constraintWidgetCache.minHeight;
        // Minimum sizes are zeroed while S and N apply width n2 and height n3, then restored with
        // negative values raised to 0; for example, a saved minWidth of -4 comes back as 0.
        constraintWidgetCache.minWidth = 0;
        constraintWidgetCache.minHeight = 0;
        constraintWidgetCache.S(n2);
        constraintWidgetCache.N(n3);
        constraintWidgetCache.minWidth = n4 < 0 ? 0 : n4;
        constraintWidgetCache.minHeight = n5 < 0 ? 0 : n5;
        // The level n is stored before resolve runs, so resolve sees the level for this pass.
        this.container.measureLevel = n;
        this.container.resolve();
    }

    public final void collectMatchConstraintWidgets(ConstraintWidgetCache object) {
        // The list is rebuilt on each call, and a widget matching on both axes is added only once.
        this.widgets.clear();
        int n = object.children.size();
        for (int i = 0; i < n; ++i) {
            ho2 constraintWidget = (ho2)object.children.get(i);
            ho2.a[] behaviours = constraintWidget.V;
            if (behaviours[0] == ho2.a.MATCH_CONSTRAINT || behaviours[1] == ho2.a.MATCH_CONSTRAINT) {
                this.widgets.add(constraintWidget);
            }
        }
        // Marks the container as needing layout even when no child was collected.
        object.layoutFlags.needsLayout = true;
    }

    public static interface b {
        public void b(ho2 widget, MeasureResult measure);

        public void a();
    }

    public static final class MeasureResult {
        public ho2.a horizontalBehavior;
        public int height;
        public int layoutPass;
        public boolean measureChanged;
        public int measuredBaseline;
        public int measuredHeight;
        public int measuredWidth;
        public ho2.a verticalBehavior;
        public int width;
        public boolean hasBaseline;
    }
}
