/*
 * Static factories for the platform RenderNode used by the overscroll effect and for a
 * SweepGradient built from long color values.
 */
package unnamed;

import android.graphics.RenderNode;
import android.graphics.SweepGradient;

public final class EdgeEffectFactory2 {
    public static RenderNode createOverscrollRenderNode() {
        return new RenderNode("AndroidEdgeEffectOverscrollEffect");
    }

    public static SweepGradient createSweepGradient(float centerX, float centerY, long[] colors, float[] positions) {
        return new SweepGradient(centerX, centerY, colors, positions);
    }
}
