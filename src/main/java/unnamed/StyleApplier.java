/*
 * Places the children of a box layout. Given a PlacementScope, it places each measured Placeable
 * using the shape at the same index, the current layout direction, the box width and height read
 * from the two counters at call time, and the policy's alignment.
 */
package unnamed;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StyleApplier implements Function1 {
    public final IntCounter heightState;
    public final Placeable[] items;
    public final DensityScope layoutProvider;
    public final BoxMeasurePolicy config;
    public final List shapes;
    public final IntCounter widthState;

    public StyleApplier(Placeable[] placeables, List list, DensityScope densityScope, IntCounter widthRef, IntCounter heightRef, BoxMeasurePolicy boxMeasurePolicy) {
        this.items = placeables;
        this.shapes = list;
        this.layoutProvider = densityScope;
        this.widthState = widthRef;
        this.heightState = heightRef;
        this.config = boxMeasurePolicy;
    }

    @Override // unnamed.Function1
    public final Object invoke(Object obj) {
        Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
        Placeable[] placeableArr = this.items;
        int i = 0;
        // The shapes list needs at least as many entries as the items array, or get throws
        // IndexOutOfBoundsException; any extra shapes are ignored.
        for (Placeable placeable : placeableArr) {
            BoxLayoutHelper.placeInBox(placementScope, placeable, (FrameSource) this.shapes.get(i), this.layoutProvider.getLayoutDirection(), this.widthState.element, this.heightState.element, this.config.alignment);
            i++;
        }
        return Unit.INSTANCE;
    }
}
