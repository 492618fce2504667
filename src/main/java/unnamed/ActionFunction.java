/*
 * Adapts a stored zero-argument action into a one-argument function, with the byte kind choosing
 * what is done with the argument and the action's result. Kinds 1, 3 and 4 cast the argument,
 * ignore it and run the action for its side effect. Kinds 0 and 2 use the action's result, and
 * every other kind returns that result directly.
 */
package unnamed;

import androidx.compose.ui.unit.Density;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionFunction implements Function1 {

    public final byte kind;
    public final Function0 action;

    public ActionFunction(Function0 action, byte kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.kind) {
            case 0:
                // Draws the color that the action produces, passing its packed value together with
                // fixed values for every other parameter.
                DefaultTransformationParams.drawColorWithDefaults((DefaultTransformationParams) object, ((ColorValue) this.action.invoke()).packedValue, 0L, 0L, 0.0f, null, 126);
                return Unit.INSTANCE;
            case 1:
                PointerInputChange change = (PointerInputChange) object;
                this.action.invoke();
                return Unit.INSTANCE;
            case 2:
                Density dp2PxConverter = (Density) object;
                // Converts the action's float with NumberConversions.toInt and shifts it into the
                // high 32 bits, leaving the low 32 bits zero.
                return new PackedIntPair((long) NumberConversions.toInt(((Number) this.action.invoke()).floatValue()) << 32);
            case 3:
                ChangeEvent it = (ChangeEvent) object;
                this.action.invoke();
                return Unit.INSTANCE;
            case 4:
                Throwable error = (Throwable) object;
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                return (ChangeEvent) this.action.invoke();
        }
    }
}
