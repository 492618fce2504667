/*
 * Captures a fixed set of arguments for ProgressUpdater.update and replays them when invoked with
 * a composer handle. The second argument is only unboxed, and its value does not reach the update
 * call.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ProgressUpdateParams implements Function2 {
    public final Function1 callback;
    public final byte flags;
    public final boolean retry;
    public final TextStyleSpec progressCallbackSource;
    public final int attempt;
    public final String key;
    public final boolean isSlotRequest;
    public final short slotMask;
    public final Modifier callbackWrapper;
    public final int maxSlots;

    /**
     * Parameters are stored by position, whatever their names, and several are narrowed.
     * requestSlot becomes the byte flags, so 300 keeps its low 8 bits as 44. update becomes
     * isSlotRequest when it is nonzero, slotMask becomes maxSlots, and throwsIfStopped is cast to
     * the short slotMask.
     */
    public ProgressUpdateParams(String workInfo, Modifier slotCallback, TextStyleSpec progressCallback, Function1 safeCallback, int requestSlot, boolean exception, int callback, int update, int slotMask, int throwsIfStopped) {
        this.key = workInfo;
        this.callbackWrapper = slotCallback;
        this.progressCallbackSource = progressCallback;
        this.callback = safeCallback;
        this.flags = (byte)requestSlot;
        this.retry = exception;
        this.attempt = callback;
        this.isSlotRequest = update != 0;
        this.maxSlots = slotMask;
        this.slotMask = (short)throwsIfStopped;
    }

    @Override
    public final Object invoke(Object state, Object number) {
        ComposerHandle composer = (ComposerHandle)state;
        ((Integer)number).intValue();
        // OR-ing with 1 sets the lowest bit before makeOdd, so maxSlots 6 enters as 7.
        int result = IntUtils.makeOdd(this.maxSlots | 1);
        // isSlotRequest goes back to the update call as 1 or 0.
        ProgressUpdater.update(this.key, this.callbackWrapper, this.progressCallbackSource, this.callback, this.flags, this.retry, this.attempt, this.isSlotRequest ? 1 : 0, composer, result, this.slotMask);
        return Unit.INSTANCE;
    }
}
