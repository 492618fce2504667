package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Behaviour is chosen by the byte flag. 0 and any unknown value store an AudioFileRef; 1 and 2
 * store a PackedValue; 3 only reads.
 */
public final class ValueSetterFunction implements Function1 {
    public final byte primitiveFlags;
    public final MutableValue target;

    public ValueSetterFunction(MutableValue MutableValue, byte primitiveFlags) {
        this.primitiveFlags = primitiveFlags;
        this.target = MutableValue;
    }

    @Override
    public final Object invoke(Object obj) {
        byte primitiveFlags = this.primitiveFlags;
        MutableValue MutableValue = this.target;
        switch (primitiveFlags) {
            // A cast failure throws ClassCastException before anything is stored.
            case 0:
                MutableValue.setValue((AudioFileRef) obj);
                return Unit.INSTANCE;
            case 1: {
                PackedValue packedValue = (PackedValue) obj;
                long packed = packedValue.packed;
                MutableValue.setValue(packedValue);
                return Unit.INSTANCE;
            }
            case 2: {
                PackedValue packedValue = (PackedValue) obj;
                long packed = packedValue.packed;
                MutableValue.setValue(packedValue);
                return Unit.INSTANCE;
            }
            case 3: {
                // applies the stored function to the given value
                Float value = (Float) obj;
                // getClass is a null check: a null input throws before the stored function runs.
                value.getClass();
                // Nothing is stored here. The held value must be a Function1 that returns a
                // Number, and that result is returned as a float.
                return ((Number) ((Function1) MutableValue.getValue()).invoke(value)).floatValue();
            }
            default:
                MutableValue.setValue((AudioFileRef) obj);
                return Unit.INSTANCE;
        }
    }
}
