/*
 * Defers an editor action until it is invoked. The stored int is wrapped as a tint-colour
 * selection (case 0) or a relight-light selection (any other id), passed to the callback, and Unit
 * is returned.
 */
package unnamed;

import kotlin.Unit;

public final class DeferredEvent implements NoArgFunction {
    public final byte caseId;
    public final OneArgFunction callback;
    public final int value;

    public DeferredEvent(OneArgFunction oneArgFunction, int i, byte b) {
        this.caseId = b;
        this.callback = oneArgFunction;
        this.value = i;
    }

    @Override
    public final Object invoke() {
        // Only 0 selects tint. Every other id sends SelectRelightLight with the same value.
        switch (this.caseId) {
            case 0:
                this.callback.invoke(new ImageEditorViewModel.EditorAction.AdjustTintColorSelected(this.value));
                return Unit.INSTANCE;
            default:
                this.callback.invoke(new ImageEditorViewModel.EditorAction.SelectRelightLight(this.value));
                return Unit.INSTANCE;
        }
    }
}
