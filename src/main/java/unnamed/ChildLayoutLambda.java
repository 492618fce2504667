/*
 * Placement callback over a captured list, switched by mode: mode 0 treats the list as placeables
 * and hands each one with offsets 0, 0 to PlacementScope.D, while other modes treat it as measured
 * lines and place every item of every line at its stored position combined with the line's
 * constraints value. Both modes walk the list in index order and return Unit.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChildLayoutLambda implements Function1 {
    public final byte mode;
    public final ArrayList placeables;

    public ChildLayoutLambda(ArrayList arrayList, byte mode) {
        this.mode = mode;
        this.placeables = arrayList;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        byte mode = this.mode;
        ArrayList arrayList = this.placeables;
        switch (mode) {
            case 0:
                Placeable.PlacementScope placementScope2 = (Placeable.PlacementScope) obj;
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    Placeable.PlacementScope.D(placementScope2, (Placeable) arrayList.get(i), 0, 0);
                }
                return unit;
            default:
                Placeable.PlacementScope placementScope3 = (Placeable.PlacementScope) obj;
                int size2 = arrayList.size();
                for (int i2 = 0; i2 < size2; i2++) {
                    MeasuredLine measuredLine2 = (MeasuredLine) arrayList.get(i2);
                    List<Placeable> list = measuredLine2.items;
                    boolean reversed = measuredLine2.reversed;
                    // Integer.MIN_VALUE marks a line whose cross position was never assigned, so
                    // placing it requires position() to have run first.
                    if (measuredLine2.lineCrossPosition == Integer.MIN_VALUE) {
                        PreconditionsKt.throwIllegalArgument("position() should be called first");
                    }
                    int size3 = list.size();
                    for (int i3 = 0; i3 < size3; i3++) {
                        Placeable placeable = list.get(i3);
                        int[] iArr = measuredLine2.positions;
                        // Each item owns two consecutive slots in positions; item 2 reads
                        // positions[4] and positions[5], so with 10 and 20 there the packed value
                        // is (10L << 32) | 20.
                        int i4 = i3 * 2;
                        // positions holds x and y pairs, packed here into one long
                        long offset = PackedIntPair.plus((long) iArr[i4] << 32 | iArr[i4 + 1] & 0xffffffffL, measuredLine2.constraints);
                        // The line's reversed flag picks which of the two PlacementScope calls
                        // receives the item and its offset.
                        if (reversed) {
                            Placeable.PlacementScope.M(placementScope3, placeable, offset);
                        } else {
                            Placeable.PlacementScope.F(placementScope3, placeable, offset);
                        }
                    }
                }
                return unit;
        }
    }
}
