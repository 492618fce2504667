/*
 * Picks one of two static step methods by the byte given at construction, applies it to the stored
 * step data, and returns the result.
 */
package unnamed;

import com.braze.ui.actions.brazeactions.steps.SetEmailSubscriptionStep;
import com.braze.ui.actions.brazeactions.steps.StepData;

public final class SubscriptionStepAction implements ValueProducer {
    public final byte switching_field;
    public final StepData data;

    public SubscriptionStepAction(StepData stepData, byte b) {
        this.switching_field = b;
        this.data = stepData;
    }

    @Override
    public final Object invoke() {
        byte i = this.switching_field;
        StepData stepData = this.data;
        // Byte 0 calls SetEmailSubscriptionStep.b. Any other value calls StepData.e.
        switch (i) {
            case 0:
                return SetEmailSubscriptionStep.b(stepData);
            default:
                return StepData.e(stepData);
        }
    }
}
