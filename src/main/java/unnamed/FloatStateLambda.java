/*
 * One function object with two behaviours chosen by variant: 0 returns whether the state's float
 * value is above 1.0, and any other value writes the Float argument into the state through j.
 */
package unnamed;

import kotlin.Unit;

public final class FloatStateLambda implements mg5 {
    public final byte variant;
    public final ji8 state;

    public FloatStateLambda(ji8 state, byte variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        byte variant = this.variant;
        ji8 state = this.state;
        switch (variant) {
            case 0:
                return Boolean.valueOf(state.getFloatValue() > 1.0f);
            default:
                Float f = (Float) obj;
                state.j(f.floatValue());
                return Unit.INSTANCE;
        }
    }
}
