/*
 * A Function1 shared by two callbacks, where the kind byte decides how the loosely typed captured
 * fields are cast. Kind 0 resizes a Bounds from a drag event through the handle and stores the
 * clamped result in mutable state. Any other kind starts an animation on the value a holder
 * currently contains, passing the captured width, view model, state and rename callback.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import java.io.Serializable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StateReducer3 implements Function1 {

    public final byte kind;

    /**
     * The fields are typed loosely so both kinds can share them. Each branch casts them back, and
     * a mismatched combination throws ClassCastException.
     */
    public final Serializable data;

    public final float width;

    public final Object state;

    public final ValueHolder4 owner;

    public final Object ref;

    public StateReducer3(Serializable serializable, float f, Object obj, ValueHolder4 valueHolder, Object obj2, byte b) {
        this.kind = b;
        this.data = serializable;
        this.width = f;
        this.state = obj;
        this.owner = valueHolder;
        this.ref = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.kind;
        Object obj2 = this.ref;
        ValueHolder4 valueHolder = this.owner;
        Object obj3 = this.state;
        Serializable serializable = this.data;
        switch (b) {
            case 0:
                DragHandle handle = (DragHandle) serializable;
                Bounds minimumBounds = (Bounds) obj3;
                MutableState stateValue = (MutableState) valueHolder;
                MutableState originalBounds = (MutableState) obj2;
                ChangeEvent event = (ChangeEvent) obj;

                Bounds current = (Bounds) stateValue.getValue();
                // When no bounds are set yet, the original bounds are used, so the first drag
                // starts from the original rectangle.
                if (current == null) {
                    current = (Bounds) originalBounds.getValue();
                }
                // packed value holds x in the high 32 bits and y in the low 32 bits
                long touchPoint = event.packedValue;
                // Example: packed 0x42C8000043480000 decodes to x 100.0 and y 200.0.
                float touchX = Float.intBitsToFloat((int) (touchPoint >> 32));
                float touchY = Float.intBitsToFloat((int) (touchPoint & 0xffffffffL));

                Bounds resized = ReplayHelpers.resizeBounds(current, handle, touchX, touchY, width);

                // Only the result of clampRect, given the resized rectangle, minimumBounds and the
                // handle, is written back to state.
                Bounds clamped = ReplayHelpers.clampRect(resized, minimumBounds, handle);
                stateValue.setValue(clamped);
                break;
            default:
                ValueHolder6 holder = (ValueHolder6) serializable;
                Transformer viewModel = (Transformer) obj3;
                SecondaryState viewModelState = (SecondaryState) valueHolder;
                Function1 onRename = (Function1) obj2;
                long animationTime = (Long) obj;


                // The holder's element is read at call time and must not be null; a null value
                // throws at getClass before any animation starts.
                Object currentObj = holder.element;
                currentObj.getClass();
                AnimatedValue animatedValue = (AnimatedValue) currentObj;

                CoroutineContextUtils.startAnimation(animatedValue, animationTime, width, viewModel, viewModelState, onRename);
                break;
        }
        return Unit.INSTANCE;
    }
}
