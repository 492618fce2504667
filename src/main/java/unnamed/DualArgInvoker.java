/*
 * Wraps a one-argument function as a two-argument callback, with the constructor used setting the
 * mode. The int constructor sets mode 0, which renders AgentGuideScreenKt.AndroidViewContainer
 * with the function and the composer; the other sets mode 1, which turns a pair of floats into a
 * CanvasTapped action for the function.
 */
package unnamed;

import kotlin.Unit;

public final class DualArgInvoker implements SuspendFunction2 {
    public final byte mode;
    public final OneArgFunction delegate;

    public DualArgInvoker(int value, OneArgFunction function) {
        // The int argument is ignored; only the choice of this constructor matters.
        this.mode = 0;
        this.delegate = function;
    }

    public DualArgInvoker(OneArgFunction function) {
        this.mode = 1;
        this.delegate = function;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.mode) {
            case 0:
                Composer2 composer = (Composer2) p1;
                ((Integer) p2).intValue();
                AgentGuideScreenKt.AndroidViewContainer(this.delegate, composer, ComposeChangedFlags.update(7));
                return Unit.INSTANCE;
            default:
                // For example, (120.5f, 40f) becomes CanvasTapped(120.5, 40.0) before it reaches
                // the delegate.
                float x = ((Float) p1).floatValue();
                float y = ((Float) p2).floatValue();
                EditorModels.EditorAction.CanvasTapped event = new EditorModels.EditorAction.CanvasTapped(x, y);
                this.delegate.invoke(event);
                return Unit.INSTANCE;
        }
    }
}
