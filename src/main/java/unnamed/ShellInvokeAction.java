/*
 * Placement lambda that places the stored placeable at fixed x and y offsets within the given
 * placement scope.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ShellInvokeAction implements Function1 {
    public final Placeable placeable;
    public final int x;
    public final int y;

    public ShellInvokeAction(Placeable placeable, int i, int i2) {
        this.placeable = placeable;
        this.x = i;
        this.y = i2;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a PlacementScope.
        Placeable.PlacementScope.place((Placeable.PlacementScope) obj, this.placeable, this.x, this.y);
        return Unit.INSTANCE;
    }
}
