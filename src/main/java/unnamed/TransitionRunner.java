/*
 * A one-argument callback that places its stored item at offset 0,0 within the placement scope it
 * receives, then returns the unit value.
 */
package unnamed;

public final class TransitionRunner implements OneArgFunction {
    public final byte variant;
    public final PlaceableItem placeable;

    public TransitionRunner(PlaceableItem placeableItem, byte b) {
        this.variant = b;
        this.placeable = placeableItem;
    }

    @Override // unnamed.OneArgFunction
    public final Object invoke(Object obj) {
        // The argument must be a Placement. The cast runs before the switch, so a wrong type fails
        // for every variant.
        PlaceableItem.Placement placement = (PlaceableItem.Placement) obj;
        // Variant 0 uses place; every other byte value, including those past 2, uses
        // placeRelative, both at offset 0,0.
        switch (this.variant) {
            case 0:
                PlaceableItem.Placement.place(placement, this.placeable, 0, 0);
                return UnitValue.INSTANCE;
            case 1:
                PlaceableItem.Placement.placeRelative(placement, this.placeable, 0, 0);
                return UnitValue.INSTANCE;
            case 2:
                PlaceableItem.Placement.placeRelative(placement, this.placeable, 0, 0);
                return UnitValue.INSTANCE;
            default:
                PlaceableItem.Placement.placeRelative(placement, this.placeable, 0, 0);
                return UnitValue.INSTANCE;
        }
    }
}
