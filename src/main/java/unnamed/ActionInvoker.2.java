package unnamed;

import kotlin.Unit;

/**
 * Every mode runs the action once; mode only picks the branch. Exceptions thrown by the action
 * reach the caller.
 */
public final class ActionInvoker implements NoArgFunction {

    public final byte mode;
    public final ActionRunnable action;

    public ActionInvoker(ActionSource actionSource, ActionRunnable action) {
        // This constructor always uses mode 3, which takes the default branch.
        this.mode = (byte) 3;
        this.action = action;
    }

    public ActionInvoker(ActionRunnable action, byte b) {
        this.mode = b;
        this.action = action;
    }

    @Override
    // invoke() invokes the action and always returns Unit.
    public Object invoke() {
        // Values outside 0 to 2 fall through to the default branch.
        switch (this.mode) {
            case 0:
                this.action.run();
                return Unit.INSTANCE;
            case 1:
                this.action.run();
                return Unit.INSTANCE;
            case 2:
                this.action.run();
                return Unit.INSTANCE;
            default:
                Unit unit = Unit.INSTANCE;
                this.action.run();
                return Unit.INSTANCE;
        }
    }
}
