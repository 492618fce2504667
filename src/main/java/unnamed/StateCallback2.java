/*
 * Placement block that puts a single Placeable at the origin, with the byte choosing the call.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StateCallback2 implements Function1 {
    public final byte variant;
    public final Placeable owner;

    public StateCallback2(Placeable placeable, byte b) {
        this.variant = b;
        this.owner = placeable;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.variant;
        Placeable placeable = this.owner;
        Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
        switch (i) {
            // Variant 0, and any value other than 1 and 2, uses placeAt, which does not mirror the
            // position in right-to-left layouts.
            case 0:
                Placeable.PlacementScope.placeAt(placementScope, placeable, 0, 0);
                return Unit.INSTANCE;
            // Variants 1 and 2 use placeRelative, so in a right-to-left layout the origin is
            // mirrored to the other side.
            case 1:
                Placeable.PlacementScope.placeRelative(placementScope, placeable, 0, 0);
                return Unit.INSTANCE;
            case 2:
                Placeable.PlacementScope.placeRelative(placementScope, placeable, 0, 0);
                return Unit.INSTANCE;
            default:
                Placeable.PlacementScope.placeAt(placementScope, placeable, 0, 0);
                return Unit.INSTANCE;
        }
    }
}
