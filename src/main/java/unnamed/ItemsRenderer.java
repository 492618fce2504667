/*
 * A three-argument function with two roles picked by kind. Kind 0 forwards its stored function and
 * element, plus the third argument as a dispatched task, to notifyUndelivered. Any other kind
 * treats first as a list of chip items and second as shared mutable state, and emits one chip per
 * item during composition. Each chip has a remembered click handler bound to that state.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import java.util.ArrayList;
import kotlin.Unit;

public final class ItemsRenderer implements Function3 {
    public final byte kind;
    public final Object first;
    public final Object second;

    public ItemsRenderer(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // unnamed.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                // Only the third argument is used here; the first two are ignored.
                Preconditions.notifyUndelivered((OneArgFunction) this.first, this.second, (DispatchedTask) obj3);
                return Unit.INSTANCE;

            default:
                ArrayList list = (ArrayList) this.first;
                MutableState stateFlowRef = (MutableState) this.second;
                Composer2 composer2 = (Composer2) obj2;
                int changed = (Integer) obj3;
                // When the composer reports that this group can be skipped, skipToGroupEnd keeps
                // the previous output and no chips are emitted.
                if (composer2.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    for (ChipItem item : (ArrayList<ChipItem>) list) {
                        ComposableContent content = ComposableLambdas.composableLambda(347398413, new DispatchingLambda(item, (byte) 22), composer2);
                        boolean zChangedInstance = composer2.changedInstance(item);
                        Object objConsume = composer2.rememberedValue();
                        // Each chip's click handler is rebuilt only when the item instance changes
                        // or the slot is empty. Otherwise the remembered handler is reused across
                        // recompositions.
                        if (zChangedInstance || objConsume == Composer2.ComposerCompanion.EmptySlot) {
                            objConsume = new SwitchInvoker2(item, stateFlowRef, (byte) 9);
                            composer2.updateRememberedValue(objConsume);
                        }
                        ChipComposables.Chip(content, (NoArgFunction) objConsume, null, null, false, null, null, composer2, 6, 508);
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
