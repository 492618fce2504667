/*
 * Layout placement callback that always puts the held item at offset 0, 0 and returns the unit
 * value. Kinds 0, 4, 7 and 8 use placeAt. Kind 2 calls the placer's own place method with a
 * trailing float of 0. Kinds 1, 3, 5 and 6, and any other value, use placeRelative.
 */
package unnamed;

/// Places its item at the origin of the given placer; the placement call is chosen by kind.
public final class NodeActionRunner implements UnaryFunction {
    public final LayoutItem target;
    public final byte kind;

    public NodeActionRunner(LayoutItem target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        byte kind = this.kind;
        LayoutItem item = this.target;
        // The cast runs before any branch, so an argument that is not a placer throws
        // ClassCastException whatever the kind.
        LayoutItem.Placer placer = (LayoutItem.Placer) value;
        switch (kind) {
            case 0:
                LayoutItem.Placer.placeAt(placer, item, 0, 0);
                return UnitValue.INSTANCE;
            case 1:
                LayoutItem.Placer.placeRelative(placer, item, 0, 0);
                return UnitValue.INSTANCE;
            case 2:
                placer.place(item, 0, 0, 0.0F);
                return UnitValue.INSTANCE;
            case 3:
                LayoutItem.Placer.placeRelative(placer, item, 0, 0);
                return UnitValue.INSTANCE;
            case 4:
                LayoutItem.Placer.placeAt(placer, item, 0, 0);
                return UnitValue.INSTANCE;
            case 5:
                LayoutItem.Placer.placeRelative(placer, item, 0, 0);
                return UnitValue.INSTANCE;
            case 6:
                LayoutItem.Placer.placeRelative(placer, item, 0, 0);
                return UnitValue.INSTANCE;
            case 7:
                LayoutItem.Placer.placeAt(placer, item, 0, 0);
                return UnitValue.INSTANCE;
            case 8:
                LayoutItem.Placer.placeAt(placer, item, 0, 0);
                return UnitValue.INSTANCE;
            default:
                // Kinds above 8 and negative kinds land here and use placeRelative.
                LayoutItem.Placer.placeRelative(placer, item, 0, 0);
                return UnitValue.INSTANCE;
        }
    }
}
