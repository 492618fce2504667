/*
 * Casts the value to its variant's type and applies it to a SearchPanelState. Variant 0 enables or
 * disables the holder's button, variant 1 enables the label and dims it, and any other variant
 * shows a message and then resets one field of the panel state. Every branch returns
 * Unit.INSTANCE.
 */
package unnamed;

import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import kotlin.Unit;

public final class ButtonStateHandler implements OneArgFunction {
    public final byte variant;
    public final SearchPanelState fragment;

    public ButtonStateHandler(SearchPanelState searchPanelState, byte variant) {
        this.variant = variant;
        this.fragment = searchPanelState;
    }

    @Override
    public final Object invoke(Object obj) {
        byte variant = this.variant;
        SearchPanelState fragment = this.fragment;
        switch (variant) {
            case 0:
                {
                    // Unboxing means a null argument throws NullPointerException.
                    boolean enabled = (Boolean) obj;
                    SearchFieldHolder holder = fragment.holder;
                    holder.button.setEnabled(enabled);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    boolean enabled = (Boolean) obj;
                    SearchFieldHolder holder = fragment.holder;
                    ((TextView) holder.label).setEnabled(enabled);
                    SearchFieldHolder holder1 = fragment.holder;
                    ((TextView) holder1.label).setAlpha(enabled ? 1.0f : 0.4f);
                    return Unit.INSTANCE;
                }
            default:
                {
                    String str = (String) obj;
                    // A null message is ignored: no message is shown and the state is left
                    // unchanged.
                    if (str != null) {
                        SearchFieldHolder searchFieldHolder = fragment.holder;
                        CoordinatorLayout container = (CoordinatorLayout) searchFieldHolder.container;
                        ViewUtils2.showMessage(container, str, null, null, null, 30);
                        // The copy is rebuilt from each freshly read value, so a concurrent change
                        // is not lost. Mask 95 is binary 1011111: only bit 5 is clear, so only the
                        // sixth field is replaced, with null.
                        StateStore state = fragment.getViewModel().state;
                        Object value;
                        // Compare-and-set loop updating the UI state.
                        while (!state.compareAndSet(value = state.getValue(),
                                SearchPanelReducer.State.copy$default((SearchPanelReducer.State) value, false, null, false, 0L,
                                null, null, null, 95))) {}
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
