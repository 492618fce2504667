/*
 * Defers one call with an int code and a payload until invoke: kind 0 calls StepData.f, kind 1
 * calls bo.app.d3.a, and any other kind casts the payload to String for bo.app.v1.b.
 */
package unnamed;

import com.braze.ui.actions.brazeactions.steps.StepData;

public final class DeferredAction2 implements NoArgFunction {

    public final byte kind;
    public final int code;
    public final Object payload;

    public DeferredAction2(int code, Object payload, byte kind) {
        this.kind = kind;
        this.code = code;
        this.payload = payload;
    }

    /**
     * Fixes kind at 2, so invoke takes the String branch.
     */
    public DeferredAction2(String payload, int code) {
        this.kind = 2;
        this.payload = payload;
        this.code = code;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return StepData.f(code, (StepData) payload);
            case 1:
                return bo.app.d3.a(code, (bo.app.d3) payload);
            default:
                return bo.app.v1.b((String) payload, code);
        }
    }
}
