/*
 * Holds static float and path helpers: interpolation, clamping, floor-based modulo, and point
 * sums. It also turns a start point plus cubic segments into an Android Path, and appends a
 * matching named item to a list of copied node data.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

import java.util.ArrayList;

public final class GeometryUtils {
    /**
     * Shared scratch point. buildPath overwrites it on every call to track the previous vertex, so
     * concurrent buildPath calls share it.
     */
    public static final PointF tempPoint = new PointF();

    public static float lerp(float f, float f2, float f3) {
        return AppInitializer.scaleAndOffset(f2, f, f3, f);
    }

    public static float clamp(float f, float f2, float f3) {
        // Clamps f into [f2, f3]. clamp(5, 0, 3) gives 3. If f2 exceeds f3, the result is always
        // f2.
        return Math.max(f2, Math.min(f3, f));
    }

    public static int clampColor(int i) {
        // Limits to a colour channel range, so 300 becomes 255 and -4 becomes 0.
        return Math.max(0, Math.min(255, i));
    }

    /**
     * Truncates both floats to int, then takes a modulo that carries the divisor's sign. For (-7,
     * 3): -7/3 is -2, the signs differ and the remainder is non-zero, so the quotient becomes -3
     * and the result is -7 - 3 * -3 = 2. A divisor below 1 in magnitude truncates to 0 and throws
     * ArithmeticException.
     */
    public static int floorMod(float f, float f2) {
        int i = (int) f;
        int i2 = (int) f2;
        int i3 = i / i2;
        int sameSign = 0;
        if ((i ^ i2) >= 0) {
            sameSign = 1;
        }
        int i4 = i % i2;
        if (sameSign == 0 && i4 != 0) {
            i3--;
        }
        return i - (i2 * i3);
    }

    public static PointF addPoints(PointF pointF, PointF pointF2) {
        return new PointF(pointF.x + pointF2.x, pointF.y + pointF2.y);
    }

    public static void buildPath(PathData pathData, Path path) {
        // Clears the path first, so it holds only this shape.
        path.reset();
        PointF pointF = pathData.start;
        ArrayList<Segment> arrayList = pathData.segments;
        path.moveTo(pointF.x, pointF.y);
        float f = pointF.x;
        float f2 = pointF.y;
        PointF pointF2 = tempPoint;
        pointF2.set(f, f2);
        int i = 0;
        while (i < arrayList.size()) {
            Segment segment = arrayList.get(i);
            PointF pointF3 = segment.controlPoint1;
            PointF pointF4 = segment.controlPoint2;
            PointF pointF5 = segment.vertex;
            // A segment whose control points sit on its ends is a straight line
            if (pointF3.equals(pointF2) && pointF4.equals(pointF5)) {
                path.lineTo(pointF5.x, pointF5.y);
            } else {
                path.cubicTo(pointF3.x, pointF3.y, pointF4.x, pointF4.y, pointF5.x, pointF5.y);
            }
            // The segment's end becomes the start for the next straight-line test.
            pointF2.set(pointF5.x, pointF5.y);
            i++;
        }
        if (pathData.closed) {
            path.close();
        }
    }

    public static void appendMatching(NodeData nodeData, int i, ArrayList<NodeData> arrayList, NodeData nodeData2, NamedItem namedItem) {
        // Only when the item matches at this depth is a copy of the parent made, extended with the
        // item's name, and added. The parent itself is left unchanged.
        if (nodeData.matches(i, namedItem.getName())) {
            String name = namedItem.getName();
            NodeData nodeData3 = new NodeData(nodeData2);
            nodeData3.keys.add(name);
            NodeData nodeData4 = new NodeData(nodeData3);
            nodeData4.element = namedItem;
            arrayList.add(nodeData4);
        }
    }
}
