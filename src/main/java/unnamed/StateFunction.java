/*
 * No-argument callback over one MutableState, with the action chosen by variant. Variants 0 and 1
 * set the state to false. Variant 2 calls the Function0 the state holds and returns its result as
 * an ItemSource. Any other value returns the state's value as an AudioFileRef.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateFunction implements Function0 {
    public final byte variant;
    public final MutableState state;

    public StateFunction(MutableState mutableValue, byte variant) {
        this.variant = variant;
        this.state = mutableValue;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 2:
                return (ItemSource) ((Function0) this.state.getValue()).invoke();
            default:
                return (AudioFileRef) this.state.getValue();
        }
    }
}
