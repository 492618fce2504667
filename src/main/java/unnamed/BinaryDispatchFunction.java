/*
 * A two-argument function whose behavior is picked by the kind byte fixed at construction, so one
 * class can serve several call sites. Kinds 0 to 2 keep the left value. Kind 3 orders two slider
 * nodes by a float read from their semantics. Kind 4 yields the sheet's current value. Every other
 * kind folds store elements into a shared buffer.
 */
package unnamed;

import androidx.compose.material3.SheetValue;
import kotlin.jvm.functions.Function2;

public final class BinaryDispatchFunction implements Function2 {
    public final byte kind;

    public BinaryDispatchFunction(byte discriminator) {
        this.kind = discriminator;
    }

    @Override
    public final Object invoke(Object left, Object right) {
        // Each case casts both arguments to its own types, so arguments that do not match the
        // chosen kind raise ClassCastException.
        switch (this.kind) {
            case 0: {
                OutlineCreator left2 = (OutlineCreator) left;
                OutlineCreator right2 = (OutlineCreator) right;
                return left2;
            }
            case 1: {
                LevelConstants left3 = (LevelConstants) left;
                LevelConstants right3 = (LevelConstants) right;
                return left3;
            }
            case 2: {
                SessionState left4 = (SessionState) left;
                SessionState right4 = (SessionState) right;
                return left4;
            }
            case 3: {
                SliderNode left5 = (SliderNode) left;
                SliderNode right5 = (SliderNode) right;
                Object defaultValue = 0.0F;
                NodeOwner leftOwner = left5.owner;
                SemanticsKey<Float> stateKey = SemanticsProps.StateDescription;
                Object leftValue = leftOwner.semantics.getOrNull(stateKey);
                // A missing state value counts as 0.0. A left node without one and a right node
                // holding 0.5 give Float.compare(0.0, 0.5), which is -1.
                float leftFloat = ((Number) (leftValue == null ? defaultValue : leftValue)).floatValue();
                Object rightValue = right5.owner.semantics.getOrNull(stateKey);
                return Float.compare(leftFloat, ((Number) (rightValue != null ? rightValue : defaultValue)).floatValue());
            }

            case 4: {
                SheetOwner left6 = (SheetOwner) left;
                AnchoredSheetState right6 = (AnchoredSheetState) right;
                return (SheetValue) right6.anchoredDraggableState.valueState.getValue();
            }
            default: {
                StoreBuffer left7 = (StoreBuffer) left;
                CoroutineContext.Element right7 = (CoroutineContext.Element) right;
                if (right7 instanceof Store) {
                    Store store = (Store) right7;
                    CoroutineContext context = left7.context;
                    Object state = store.getState();
                    Object[] values = left7.values;
                    int i = left7.index;
                    // State and store are written to the same slot before index advances, so
                    // values[k] and stores[k] belong together. Both arrays need room for every
                    // Store folded in.
                    values[i] = state;
                    Store<Object>[] stores = left7.stores;
                    left7.index = i + 1;
                    stores[i] = store;
                }
                return left7;
            }
        }
    }
}
