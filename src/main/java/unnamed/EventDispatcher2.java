/*
 * Adapts a ComposeFragment to a one-argument callback chosen by `kind`. Kind 0 sends the selected
 * item's value and kind 1 sends a Double as view-model events. Any other kind passes the string
 * wrapped in square brackets to handleText, and every branch returns UnitValue.INSTANCE.
 */
package unnamed;

public final class EventDispatcher2 implements OneArgFunction {
    public final byte kind;
    public final ComposeFragment fragment;

    public EventDispatcher2(ComposeFragment composeFragment, byte b2) {
        this.kind = b2;
        this.fragment = composeFragment;
    }

    @Override // unnamed.OneArgFunction
    public final Object invoke(Object obj) {
        int i = this.kind;
        ComposeFragment composeFragment = this.fragment;
        switch (i) {
            case 0:
                this.fragment.getViewModel().onEvent(new ComposeContract.Event.ItemSelected(((ComposeItem) obj).value));
                return UnitValue.INSTANCE;
            case 1:
                this.fragment.getViewModel().onEvent(new ComposeContract.Event.ValueChanged((Double) obj));
                return UnitValue.INSTANCE;
            default:
                // For example "abc" becomes "[abc]"; a null argument becomes "[null]" through
                // string concatenation.
                composeFragment.handleText('[' + ((String) obj) + ']');
                return UnitValue.INSTANCE;
        }
    }
}
