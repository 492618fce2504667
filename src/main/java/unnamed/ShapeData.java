/*
 * Holds a path as a start point, an ordered list of cubic segments and a flag saying whether the
 * path is closed.
 */
package unnamed;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public final class ShapeData {
    public final ArrayList<CubicSegment> curves;
    public PointF startPoint;
    public boolean closed;

    public ShapeData(PointF initialPoint, boolean closed, List<CubicSegment> curves) {
        startPoint = initialPoint;
        this.closed = closed;
        // Copies the given list so later changes to the caller's list do not affect this shape.
        this.curves = new ArrayList<>(curves);
    }

    /**
     * Leaves startPoint null and closed false until a caller sets them.
     */
    public ShapeData() {
        curves = new ArrayList<>();
    }

    @Override
    public final String toString() {
        return PaddingInsetsListener2.appendBooleanAndChar(new StringBuilder("ShapeData{numCurves=").append(curves.size()).append("closed="), closed, '}');
    }
}
