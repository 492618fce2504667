/*
 * Replays one of two adjust-panel controls with a stored UI state and handler; the stored kind
 * chooses which one.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DispatchInvoker implements Function2 {
    public final ImageEditorViewModel2.UiState trigger;
    public final Function1 handler;
    public final int flags;
    public final byte kind;

    public DispatchInvoker(ImageEditorViewModel2.UiState trigger, Function1 handler, int flags, byte kind) {
        this.kind = kind;
        this.trigger = trigger;
        this.handler = handler;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        byte kind = this.kind;
        MediaController mediaController = (MediaController) p0;
        ((Integer) p1).getClass();
        // Kind 0 calls ColorAdjustControls; any other byte value, negative ones included, calls
        // GrainControls.
        switch (kind) {
            case 0:
                // OR-ing in 1 sets the lowest bit before updateChangedFlags: stored flags 6 become
                // 7, while 7 stays 7.
                int changedFlags = IntUtils.updateChangedFlags(this.flags | 1);
                AdjustPanelKt.ColorAdjustControls(this.trigger, this.handler, mediaController, changedFlags);
                return Unit.INSTANCE;
            default:
                int changedFlags2 = IntUtils.updateChangedFlags(this.flags | 1);
                AdjustPanelKt.GrainControls(this.trigger, this.handler, mediaController, changedFlags2);
                return Unit.INSTANCE;
        }
    }
}
