/*
 * Calls EditPanel.render again with the state, action, scale and mode captured at construction,
 * taking a composer and an Integer on each call.
 */
package unnamed;

import kotlin.Unit;

public final class FlaggedActionInvoker implements SuspendFunction2 {
    public final OneArgFunction action;
    public final byte mode;
    public final float scale;
    public final short flags;
    public final ImageEditorViewModel.EditState source;

    public FlaggedActionInvoker(ImageEditorViewModel.EditState editState, OneArgFunction function, float f, int i, int i2) {
        this.source = editState;
        this.action = function;
        this.scale = f;
        // The int arguments are narrowed: flags keeps the low 16 bits and mode the low 8, so 65537
        // becomes flags 1.
        this.flags = (short) i;
        this.mode = (byte) i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer2 composer2 = (Composer2) obj;
        ((Integer) obj2).getClass();
        // Bit 0 of the captured flags is set before they go through updateChangedFlags; the
        // Integer argument is only null-checked.
        int changedFlags = ComposeFlags.updateChangedFlags(this.flags | 1);
        EditPanel.render(this.source, this.action, this.scale, composer2, changedFlags, this.mode);
        return Unit.INSTANCE;
    }
}
