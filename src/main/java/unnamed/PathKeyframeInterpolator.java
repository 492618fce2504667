/*
 * Animates a point along keyframe paths. Each keyframe's fractional progress becomes a distance
 * along its path, read through a PathMeasure. The PathMeasure, the position and tangent arrays and
 * the returned PointF are allocated once and reused on every call, so a returned point is
 * overwritten by the next getValue.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;

import java.util.ArrayList;

public final class PathKeyframeInterpolator extends KeyframeAnimationBase {
    public final PathMeasure pathMeasure;
    public final PointF pointBuffer;
    public final float[] posBuffer;
    public final float[] tanBuffer;
    /**
     * The keyframe last loaded into pathMeasure, so setPath only runs when the keyframe changes.
     */
    public PathKeyframe previousKeyframe;

    public PathKeyframeInterpolator(ArrayList list) {
        super(list);
        this.pointBuffer = new PointF();
        this.posBuffer = new float[2];
        this.tanBuffer = new float[2];
        this.pathMeasure = new PathMeasure();
    }

    @Override
    public final Object getValue(Keyframe keyframe, float keyframeProgress) {
        PathKeyframe pathKeyframe = (PathKeyframe) keyframe;
        Path path = pathKeyframe.path;
        LoggerAdapter loggerAdapter = this.valueCallback;
        // A value callback can override the point, but only for keyframes with an endFrame. If it
        // returns null, the path computation below is used.
        if (loggerAdapter != null && keyframe.endFrame != null) {
            Object objBuildWithValues = loggerAdapter.buildWithValues(pathKeyframe.startFrame, pathKeyframe.endFrame, (PointF) pathKeyframe.startValue, (PointF) pathKeyframe.endValue, getLinearKeyframeProgress(), keyframeProgress, this.progress);
            if (objBuildWithValues != null) {
                return (PointF) objBuildWithValues;
            }
        }
        if (path == null) {
            // Keyframes without a path snap to their start value instead of interpolating.
            return (PointF) keyframe.startValue;
        }
        PathKeyframe cachedKeyframe = this.previousKeyframe;
        PathMeasure pathMeasure = this.pathMeasure;
        if (cachedKeyframe != pathKeyframe) {
            pathMeasure.setPath(path, false);
            this.previousKeyframe = pathKeyframe;
        }
        float pathLength = pathMeasure.getLength();
        // Progress can leave 0..1, for example with an overshooting interpolator. Progress 1.2 on
        // a 100-long path gives distance 120.
        float length = keyframeProgress * pathLength;
        float[] position = this.posBuffer;
        float[] tangent = this.tanBuffer;
        // getPosTan clamps the distance to the path, so at distance 120 the position is the path's
        // end.
        pathMeasure.getPosTan(length, position, tangent);
        float x = position[0];
        float y = position[1];
        PointF point = this.pointBuffer;
        point.set(x, y);
        // Extrapolate along the tangent when the distance falls outside the path
        if (length < 0.0f) {
            point.offset(tangent[0] * length, tangent[1] * length);
        } else if (length > pathLength) {
            // Continuing the example, the point moves a further 20 units along the end tangent,
            // extending the path in a straight line.
            point.offset(tangent[0] * (length - pathLength), tangent[1] * (length - pathLength));
        }
        return point;
    }
}
