/*
 * Describes a named, possibly hidden group of child shape factories and turns it into a
 * ShapeGroupContent built from the contexts, the layer and this group.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class ShapeGroup implements ProcessorFactory {
    public final String name;
    public final List<ProcessorFactory> shapes;
    public final boolean hidden;

    public ShapeGroup(String str, List<ProcessorFactory> list, boolean z) {
        this.name = str;
        this.shapes = list;
        this.hidden = z;
    }

    @Override
    public final StateBase createEffect(LottieContext lottieContext, AnimationContext animationContext, BaseLayer baseLayer) {
        return new ShapeGroupContent(lottieContext, baseLayer, this, animationContext);
    }

    @Override
    public final String toString() {
        // Each child is printed through Arrays.toString on a copied array, so the output grows
        // with the number of shapes.
        return "ShapeGroup{name='" + this.name + "' Shapes: " + Arrays.toString(this.shapes.toArray()) + "}";
    }
}
