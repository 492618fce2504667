/*
 * Re-runs a call with its stored arguments and a new composer, where kind picks the target: 0
 * calls handler.content and 1 calls the stored Handler2's render. Before either call, flags pass
 * through ComposeChangedFlags.updateChangedFlags.
 */
package unnamed;

import kotlin.Unit;

public final class ReplayAction implements SuspendFunction2 {
    public final byte kind;
    public final Object extra;
    public final Object state;
    public final ComposeState handler;
    public final int flags;

    /**
     * Sets kind 0; extra becomes the second argument of content.
     */
    public ReplayAction(ComposeState handler, Object state, Object extra, int flags) {
        this.kind = 0;
        this.handler = handler;
        this.state = state;
        this.extra = extra;
        this.flags = flags;
    }

    /**
     * Sets kind 1; here handler becomes the second argument of render.
     */
    public ReplayAction(Handler2 extra, Object state, ComposeState handler, int flags) {
        this.kind = 1;
        this.extra = extra;
        this.state = state;
        this.handler = handler;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object input, Object changed) {
        byte kind = this.kind;
        int flags = this.flags;
        ComposeState handler = this.handler;
        Object state = this.state;
        Object extra = this.extra;
        switch (kind) {
            case 0: {
                Composer2 composer = (Composer2)input;
                ((Integer)changed).getClass();
                handler.content(state, extra, composer, ComposeChangedFlags.updateChangedFlags(flags) | 1);
                return Unit.INSTANCE;
            }
            default: {
                Handler2 handler2 = (Handler2)extra;
                Composer2 composer = (Composer2)input;
                ((Integer)changed).getClass();
                // Unlike kind 0, the low bit is set before updateChangedFlags rather than after
                // it.
                handler2.render(state, handler, composer, ComposeChangedFlags.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
