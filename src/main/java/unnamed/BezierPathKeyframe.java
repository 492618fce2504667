/*
 * Builds a Path for a point keyframe that runs from its start value to its end value, either as a
 * cubic curve using the source keyframe's control points or as a straight line. The constructor
 * copies the source keyframe's values, interpolators and frames into the superclass and builds the
 * path at once; buildPath leaves path unchanged when either endpoint is null or both are equal.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;

public final class BezierPathKeyframe extends Keyframe<PointF> {
    public Path path;
    public final Keyframe<PointF> source;

    public BezierPathKeyframe(LottieComposition composition, Keyframe<PointF> keyframe) {
        super(composition, (PointF)keyframe.startValue, (PointF)keyframe.endValue, keyframe.interpolator, keyframe.xInterpolator, keyframe.yInterpolator, keyframe.startFrame, keyframe.endFrame);
        this.source = keyframe;
        buildPath();
    }

    public final void buildPath() {
        boolean samePoint;
        PointF end = (PointF)this.endValue;
        PointF start = (PointF)this.startValue;
        if (end == null || start == null) {
            samePoint = false;
        } else {
            samePoint = start.equals(end.x, end.y);
        }
        if (start != null && end != null && !samePoint) {
            Path newPath = new Path();
            newPath.moveTo(start.x, start.y);
            Keyframe<PointF> keyframe = this.source;
            PointF pathCp1 = keyframe.startPoint;
            PointF pathCp2 = keyframe.endPoint;
            Matrix identity = StreamUtils.identity;
            float zero = (float)0;
            // Control points are stored as offsets, cp1 from the start and cp2 from the end: with
            // start (0,0), end (10,0), cp1 (2,3) and cp2 (-2,3), the curve bends through (2,3) and
            // (8,3). When both control points have zero length, a line is drawn instead.
            if (pathCp1 != null && pathCp2 != null && !(pathCp1.length() == zero && pathCp2.length() == zero)) {
                float cp1X = pathCp1.x;
                float startX = start.x;
                float cp1Y = pathCp1.y;
                float startY = start.y;
                float cp2X = pathCp2.x;
                float endX = end.x;
                float cp2Y = pathCp2.y;
                float endY = end.y;
                newPath.cubicTo(cp1X + startX, cp1Y + startY, endX + cp2X, endY + cp2Y, endX, endY);
            } else {
                newPath.lineTo(end.x, end.y);
            }
            this.path = newPath;
        }
    }
}
