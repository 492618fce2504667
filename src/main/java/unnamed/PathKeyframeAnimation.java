/*
 * Animates a point along a keyframe's path. A value callback may supply the point first; otherwise
 * progress is scaled to a distance along the path, the position there is read, and any overshoot
 * past either end is offset along the tangent. The measure, arrays and PointF are reused across
 * calls, so the returned point is shared and changes on the next call.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;

import java.util.ArrayList;

public final class PathKeyframeAnimation extends BaseKeyframeAnimation {
    public BezierPathKeyframe pathMeasureKeyframe;
    public final PointF point = new PointF();
    public final float[] pos = new float[2];
    public final float[] tangent = new float[2];
    public final PathMeasure pathMeasure = new PathMeasure();

    public PathKeyframeAnimation(ArrayList list) {
        super(list);
    }

    @Override
    public final Object getValue(Keyframe keyframe, float progress) {
        BezierPathKeyframe bezierPathKeyframe = (BezierPathKeyframe) keyframe;
        Path path = bezierPathKeyframe.path;
        ValueCallback callback = this.valueCallback;
        if (callback != null && keyframe.endFrame != null) {
            PointF value = (PointF) callback.getValueInternal(bezierPathKeyframe.startFrame, bezierPathKeyframe.endFrame, (PointF) bezierPathKeyframe.startValue, (PointF) bezierPathKeyframe.endValue, getLinearCurrentKeyframeProgress(), progress, this.overallProgress);
            if (value != null) {
                return value;
            }
        }
        if (path == null) {
            // A keyframe without a path returns its start value unchanged.
            return (PointF) keyframe.startValue;
        }
        // setPath runs only when the keyframe changes, so repeated frames of one keyframe reuse
        // the measured path.
        if (this.pathMeasureKeyframe != bezierPathKeyframe) {
            this.pathMeasure.setPath(path, false);
            this.pathMeasureKeyframe = bezierPathKeyframe;
        }
        float length = this.pathMeasure.getLength();
        // For example, progress 0.5 on a path of length 200 gives distance 100, the midpoint.
        float distance = progress * length;
        float[] pos = this.pos;
        float[] tangent = this.tangent;
        this.pathMeasure.getPosTan(distance, pos, tangent);
        PointF point = this.point;
        point.set(pos[0], pos[1]);
        // Extrapolate along the tangent when the distance falls outside the path
        if (distance < 0.0f) {
            point.offset(tangent[0] * distance, tangent[1] * distance);
        }
        if (distance > length) {
            point.offset(tangent[0] * (distance - length), tangent[1] * (distance - length));
        }
        return point;
    }
}
