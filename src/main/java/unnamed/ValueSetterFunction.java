/*
 * A one-argument Kotlin function over a Compose MutableState, with the byte given at construction
 * choosing the action. Cases 0, 1 and 2 and the default write the argument into the state and
 * return Unit. Case 3 instead treats the state's current value as a function and returns its
 * result for the given Float.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ValueSetterFunction implements Function1 {
    public final byte primitiveFlags;
    public final MutableState target;

    public ValueSetterFunction(MutableState MutableState, byte primitiveFlags) {
        this.primitiveFlags = primitiveFlags;
        this.target = MutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        byte primitiveFlags = this.primitiveFlags;
        MutableState MutableState = this.target;
        switch (primitiveFlags) {
            case 0:
                // The cast throws ClassCastException when the argument is not an AudioFileRef.
                MutableState.setValue((AudioFileRef) obj);
                return Unit.INSTANCE;
            case 1: {
                PackedValue packedValue = (PackedValue) obj;
                long packed = packedValue.packed;
                MutableState.setValue(packedValue);
                return Unit.INSTANCE;
            }
            case 2: {
                PackedValue packedValue = (PackedValue) obj;
                long packed = packedValue.packed;
                MutableState.setValue(packedValue);
                return Unit.INSTANCE;
            }
            case 3: {
                // applies the stored function to the given value
                Float value = (Float) obj;
                value.getClass();
                // A null Float throws at getClass(); the stored function's result must be a
                // Number, and its float value is returned boxed.
                return ((Number) ((Function1) MutableState.getValue()).invoke(value)).floatValue();
            }
            default:
                MutableState.setValue((AudioFileRef) obj);
                return Unit.INSTANCE;
        }
    }
}
