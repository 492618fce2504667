/*
 * A point keyframe that also carries the motion path from its start value to its end value. The
 * constructor copies the values, interpolators and frame range of the keyframe it wraps, then
 * calls createPath. createPath draws either a straight segment or, when control tangents are
 * given, a cubic curve.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

public final class PathKeyframe extends Keyframe<PointF> {
    public final Keyframe<PointF> pathKeyframe;
    public Path path;

    public PathKeyframe(AnimationContext animationContext, Keyframe<PointF> pathKeyframe) {
        super(animationContext, pathKeyframe.startValue, pathKeyframe.endValue, pathKeyframe.interpolator, pathKeyframe.xInterpolator, pathKeyframe.yInterpolator, pathKeyframe.startFrame, pathKeyframe.endFrame);
        this.pathKeyframe = pathKeyframe;
        createPath();
    }

    @SuppressWarnings("ConstantConditions")
    public final void createPath() {
        PointF pointF = endValue;
        PointF pointF2 = startValue;
        boolean samePoint;
        // When start equals end, or either point is null, no path is built and path stays unset.
        if (pointF != null && pointF2 != null && pointF2.equals(pointF.x, pointF.y)) {
            samePoint = true;
        } else {
            samePoint = false;
        }
        if (pointF2 != null) {
            PointF pointF3 = endValue;
            if (pointF3 != null && !samePoint) {
                PointF startPoint = pathKeyframe.startPoint;
                PointF endPoint = pathKeyframe.endPoint;
                Path newPath = new Path();
                newPath.moveTo(pointF2.x, pointF2.y);
                // Tangents are offsets from the endpoints. A curve is used unless both are missing
                // or both have zero length.
                if (startPoint != null && endPoint != null && (startPoint.length() != 0.0F || endPoint.length() != 0.0F)) {
                    // Example: start (0,0), end (10,0), startPoint (2,2) and endPoint (-2,2) give
                    // control points (2,2) and (8,2) for a curve ending at (10,0).
                    newPath.cubicTo(pointF2.x + startPoint.x, pointF2.y + startPoint.y, pointF3.x + endPoint.x, pointF3.y + endPoint.y, pointF3.x, pointF3.y);
                } else {
                    newPath.lineTo(pointF3.x, pointF3.y);
                }
                path = newPath;
            }
        }
    }
}
