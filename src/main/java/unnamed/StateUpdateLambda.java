/*
 * Callback bound to a Compose MutableState: mode 0 stores the incoming Size3 into the state, and
 * any other mode treats the state's value as a Function1 and forwards a ChangeEvent to it.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StateUpdateLambda implements Function1 {
    public final MutableState stateFlow;
    public final byte mode;

    public StateUpdateLambda(MutableState mutableValue, byte mode) {
        this.mode = mode;
        this.stateFlow = mutableValue;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        byte mode = this.mode;
        MutableState mutableValue = this.stateFlow;
        switch (mode) {
            case 0:
                Size3 size = (Size3) obj;
                long packedValue = size.packedValue;
                mutableValue.setValue(size);
                return unit;
            default:
                ((Function1) mutableValue.getValue()).invoke((ChangeEvent) obj);
                return unit;
        }
    }
}
