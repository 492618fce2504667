/*
 * A one-argument callback whose behaviour depends on the kind byte. Kind 0 looks up the stored int
 * in the given CollectionDao. Any other kind returns a copy of the given filter state that carries
 * a new UiMessage built from that int.
 */
package unnamed;

import androidx.compose.ui.platform.AndroidComposeView;

public final class ComposeCallback implements OneArgFunction {
    public final byte kind;
    public final int value;

    public ComposeCallback(int callback, byte kind) {
        this.kind = kind;
        this.value = callback;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case (byte) 0:
                CollectionDao it = (CollectionDao) value;
                Class<?> composeViewClass = AndroidComposeView.S0;
                return it.get(this.value);

            default:
                FilterViewModel.FilterState state = (FilterViewModel.FilterState) value;
                return FilterViewModel.FilterState.copy(
                        state, null, null, null, null, false, false, false, 0, false, false, null, null,
                        new UiMessage(this.value, 6, null),
                        null, null, null, 118783);
        }
    }
}
