/*
 * Wraps an int and a target as a no-argument lookup run later, chosen by case id. Case 0 reads an
 * item from a step container, case 1 passes the int and StepData to StepData.c, and any other id
 * passes the int with an Integer target to a library helper.
 */
package unnamed;

import com.braze.ui.actions.brazeactions.steps.StepData;

public final class StepDataThunk implements NoArgFunction {
    public final byte caseId;
    public final Object target;
    public final int value;

    public StepDataThunk(byte b, int i, Object obj) {
        this.caseId = b;
        this.target = obj;
        this.value = i;
    }

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                return ((StepContainer) this.target).content.items.itemAt(this.value);
            case 1:
                return StepData.c(this.value, (StepData) this.target);
            default:
                // Any id other than 0 or 1 comes here and casts the target to Integer.
                return bo.app.rd.a((Integer) this.target, this.value);
        }
    }

    /**
     * Fixes the case id at 1, so the target is always handled as StepData.
     */
    public StepDataThunk(int i, StepData stepData) {
        this.caseId = 1;
        this.target = stepData;
        this.value = i;
    }
}
