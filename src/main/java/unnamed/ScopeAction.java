/*
 * Places the stored placeable at the origin of the given placement scope, with kind choosing the
 * mode. Kinds 1 and any unlisted value place it relative to layout direction, 0 places it without
 * mirroring and 3 places it relatively with a layer.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScopeAction implements Function1 {
    public final byte kind;
    public final Placeable placeable;

    public ScopeAction(Placeable placeable, byte kind) {
        this.kind = kind;
        this.placeable = placeable;
    }

    public final Object invoke(Object obj) {
        Placeable.PlacementScope scope = (Placeable.PlacementScope) obj;
        switch (this.kind) {
            case 0:
                Placeable.PlacementScope.placeAt(scope, placeable, 0, 0);
                return Unit.INSTANCE;
            case 1:
                Placeable.PlacementScope.placeRelative(scope, placeable, 0, 0);
                return Unit.INSTANCE;
            // Relative placement done by hand: left-to-right or a zero parent width keeps x at 0;
            // otherwise x is parent width minus measured width.
            case 2:
                LayoutDirection LAYOUT_DIRECTION = scope.getLayoutDirection();
                LayoutDirection ltr = LayoutDirection.Ltr;
                if (LAYOUT_DIRECTION == ltr || scope.getParentWidth() == 0) {
                    scope.applyLayerIfNeeded(placeable);
                    placeable.placeAt(PackedIntPair.plus(0L, placeable.placementOffset), 0.0f, null);
                    return Unit.INSTANCE;
                }
                // X goes in the high 32 bits with y 0; parent 300 and width 100 give 200 << 32,
                // which is then combined with placementOffset.
                long j = (long) (scope.getParentWidth() - placeable.measuredWidth) << 32;
                scope.applyLayerIfNeeded(placeable);
                placeable.placeAt(PackedIntPair.plus(j, placeable.placementOffset), 0.0f, null);
                return Unit.INSTANCE;
            case 3:
                Placeable.PlacementScope.placeRelativeWithLayer(scope, placeable, 0, 0);
                return Unit.INSTANCE;
            default:
                Placeable.PlacementScope.placeRelative(scope, placeable, 0, 0);
                return Unit.INSTANCE;
        }
    }
}
