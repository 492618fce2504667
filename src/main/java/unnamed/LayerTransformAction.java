/*
 * Callback that takes a LayerScope and computes a pivot from half its packed width. It applies one
 * ConditionalAnimationAction built from the stored action, the animated flag, that pivot and a
 * colour filter made from the id.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LayerTransformAction implements Function1 {
    public final long id;
    public final Function0 action;
    public final boolean animated;

    public LayerTransformAction(long id, Function0 action, boolean animated) {
        this.id = id;
        this.action = action;
        this.animated = animated;
    }

    @Override
    public final Object invoke(Object obj) {
        // If the high word holds the bits of 200.0f, computePivot receives 100.0f.
        LayerScope layerScope = (LayerScope) obj;
        // the upper 32 bits of the packed size hold the width as float bits
        Pivot computePivot = LayerUtils.computePivot(layerScope, Float.intBitsToFloat((int) (layerScope.sizeProvider.getPackedSize() >> 32)) / 2.0f);
        BlendModeColorFilter blendModeColorFilter = new BlendModeColorFilter(this.id, 5);
        return layerScope.applyAction(new ConditionalAnimationAction(this.action, this.animated, computePivot, blendModeColorFilter));
    }
}
