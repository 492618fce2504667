/*
 * A placement callback that stores a placeable, a frame source, a density scope, two ints and a
 * box layout policy. When invoked with a placement scope, it passes all of them to
 * TextLayoutPlacer.place, along with the scope's layout direction and the policy's alignment.
 */
package unnamed;

public final class TextLayoutInvoker implements ValueFunction {
    public final FrameSource density;
    public final BoxLayoutPolicy style;
    public final LayoutPlaceable textLayout;
    public final DensityScope textParams;
    /**
     * The two ints are passed in constructor order as the fourth and fifth values to
     * TextLayoutPlacer.place.
     */
    public final int textMinWidth;
    public final int textMaxWidth;

    public TextLayoutInvoker(LayoutPlaceable placeable, FrameSource frameSource, DensityScope densityScope, int i, int i2, BoxLayoutPolicy boxLayoutPolicy) {
        this.textLayout = placeable;
        this.density = frameSource;
        this.textParams = densityScope;
        this.textMinWidth = i;
        this.textMaxWidth = i2;
        this.style = boxLayoutPolicy;
    }

    @Override
    public final Object invoke(Object obj) {
        LayoutPlaceable.PlacementScope placementScope = (LayoutPlaceable.PlacementScope) obj;
        LayoutPlaceable placeable = this.textLayout;
        FrameSource frameSource = this.density;
        DensityScope densityScope = this.textParams;
        int i = this.textMinWidth;
        int i2 = this.textMaxWidth;
        BoxLayoutPolicy boxLayoutPolicy = this.style;
        // Layout direction and alignment are read at placement time, not at construction, so
        // changes made before placement are seen.
        TextLayoutPlacer.place(placementScope, placeable, frameSource, densityScope.getLayoutDirection(), i, i2, boxLayoutPolicy.alignment);
        return UnitValue.INSTANCE;
    }
}
