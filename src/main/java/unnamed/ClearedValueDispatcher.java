/*
 * A zero-argument callback that flushes a pending Bounds held in Compose state. If a value is
 * present, it is sent to the event handler wrapped in an editor action, and the state is then
 * reset to null. The id given at construction decides whether the action reports an artboard
 * resize (id 0) or a photo-rectangle resize (any other id).
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ClearedValueDispatcher implements Function0 {
    public final byte $id;
    public final Function1 onEvent;
    public final MutableState valueState;

    public ClearedValueDispatcher(MutableState mutableValue, Function1 function1, byte id) {
        this.$id = id;
        this.valueState = mutableValue;
        this.onEvent = function1;
    }

    @Override
    public final Object invoke() {
        byte b = this.$id;
        Function1 function1 = this.onEvent;
        MutableState mutableValue = this.valueState;

        switch (b) {
            case 0:
                Bounds bounds = (Bounds) mutableValue.getValue();
                if (bounds != null) {
                    function1.invoke(new ImageEditorViewModel.EditorAction.ResizeArtboardChanged(bounds));
                }
                // The state is cleared after sending, so a second call with no new value sends
                // nothing. A null value is cleared without any event being sent.
                mutableValue.setValue(null);
                return Unit.INSTANCE;
            default:
                Bounds rectBounds = (Bounds) mutableValue.getValue();
                if (rectBounds != null) {
                    function1.invoke(new ImageEditorViewModel.EditorAction.ResizePhotoRectChanged(rectBounds));
                }
                mutableValue.setValue(null);
                return Unit.INSTANCE;
        }
    }
}
