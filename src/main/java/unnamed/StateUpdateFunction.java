/*
 * Calls ImageEditorPromptKt.wrapContent again with the stored screen, navigator, callback, scope
 * and kind, taking the composer from the first argument.
 */
package unnamed;

import kotlin.Unit;

public final class StateUpdateFunction implements u55 {
    public final byte kind;
    public final y70.e callback;
    public final int flags;
    public final PromptState screen;
    public final gx7 navigator;
    public final z82 scope;

    public StateUpdateFunction(PromptState screen, gx7 navigator, y70.e callback, z82 scope, int flags, int kind) {
        this.screen = screen;
        this.navigator = navigator;
        this.callback = callback;
        this.scope = scope;
        this.flags = flags;
        this.kind = (byte) kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ja2 composer = (ja2) obj;
        ((Integer) obj2).getClass();
        // Sets the low bit of the stored flags before passing them through uc9.l; for example,
        // flags 4 goes in as 5.
        int changedFlags = uc9.l(this.flags | 1);
        ImageEditorPromptKt.wrapContent(this.screen, this.navigator, this.callback, this.scope, composer, changedFlags, this.kind);
        return Unit.INSTANCE;
    }
}
