/*
 * Function1 lambda over a shared StateOwner, picked by a byte code. Code 0 asks the owner's state
 * holder for a Video creation with the given input usage, and any other code stores a Boolean as
 * the owner's enabled flag and refreshes it.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StateHandler2 implements Function1 {
    public final byte kind;

    public final StateOwner owner;

    public StateHandler2(StateOwner owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            default:
                StateOwner stateOwner1 = owner;
                // The flag is stored before refresh runs, so the refresh sees the new value.
                stateOwner1.enabled = (Boolean)value;
                stateOwner1.refresh();
                return Unit.INSTANCE;
            case 0:
                break;
        }
        InputUsage usage = (InputUsage)value;
        StateOwner stateOwner = owner;
        StateHolder stateHolder = stateOwner.stateHolder;
        // The state holder must be set before code 0 is invoked; otherwise an uninitialized error
        // names the property "state".
        if (stateHolder == null) {
            Intrinsics.throwUninitialized("state");
            throw null;
        }
        ClickCallback callback = new ClickCallback(stateOwner, usage, (byte)6);
        // The callback is bound to both the owner and the same usage, so the completion can reach
        // them.
        stateHolder.request(usage, CreationType.Video, callback);
        return Unit.INSTANCE;
    }
}
