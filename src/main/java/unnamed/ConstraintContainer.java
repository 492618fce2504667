/*
 * Measures child widgets through a measurer taken from the parent and cached on first use, copying
 * the measured size and baseline back onto each widget; reset flags every non-null child among the
 * first childCount slots as captured.
 */
package unnamed;

public class ConstraintContainer extends ParentNode {
    public int measuredWidth = 0;
    public int measuredHeight = 0;
    public int paddingLeft = 0;
    public int paddingTop = 0;
    public int paddingRight = 0;
    public int paddingBottom = 0;
    public boolean needsMeasure = false;
    public WidgetMeasurer.Measurer cachedMeasurer = null;
    public int widthMode = 0, heightMode = 0;
    public final WidgetMeasurer.MeasureResult measureCache = new WidgetMeasurer.MeasureResult();

    public void resolveDimensions(int widthMode, int heightMode, int widthSize, int heightSize) {
        // No-op by default
    }

    @Override
    public final void reset() {
        ConstraintWidget c;
        for (int i = 0; i < childCount; i++) {
            c = children[i];
            if (c != null) {
                c.captured = true;
            }
        }
    }

    public final void measureWidget(ConstraintWidget widget, ConstraintWidget.DimensionBehaviour horizontalBehavior, int width, ConstraintWidget.DimensionBehaviour verticalBehavior, int height) {
        WidgetMeasurer.Measurer measurer;
        // Takes the measurer from the parent container until one is cached
        while (true) {
            measurer = cachedMeasurer;
            if (measurer != null) {
                break;
            }
            ConstraintWidgetCache current = parent;
            // Precondition: a measurer must already be cached, or the parent, which must be a
            // WidgetContainer, must hold one; with neither, measurer stays null and the measure
            // call below throws NullPointerException.
            if (current == null) {
                break;
            }
            cachedMeasurer = ((WidgetContainer) current).measurer;
        }
        // The single measureCache object is refilled on every call, so its fields only describe
        // the most recent measurement.
        WidgetMeasurer.MeasureResult measureResult = measureCache;
        measureResult.horizontalBehavior = horizontalBehavior;
        measureResult.verticalBehavior = verticalBehavior;
        measureResult.width = width;
        measureResult.height = height;
        measurer.measure(widget, measureResult);
        widget.setWidth(measureResult.measuredWidth);
        widget.setHeight(measureResult.measuredHeight);
        widget.hasBaseline = measureResult.hasBaseline;
        widget.setBaselineDistance(measureResult.measuredBaseline);
    }
}
