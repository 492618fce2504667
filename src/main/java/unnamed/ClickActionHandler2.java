/*
 * Handles clicks for the emoji picker host, with `kind` choosing the action. Kind 0 closes the
 * picker, kind 1 toggles the scroll view between visible and gone, and any other kind sends the
 * view model an action that depends on whether the current state has a selected item.
 */
package unnamed;

import android.view.View;
import android.widget.HorizontalScrollView;

public final class ClickActionHandler2 implements View.OnClickListener {
    public final byte kind;
    public final EmojiPickerHost owner;

    public ClickActionHandler2(EmojiPickerHost emojiPickerHost, byte b) {
        this.kind = b;
        this.owner = emojiPickerHost;
    }

    @Override
    public final void onClick(View view) {
        EmojiPickerHost emojiPickerHost = this.owner;
        switch (this.kind) {
            case 0:
                emojiPickerHost.close();
                break;
            case 1:
                PickerBindingHolder pickerBindingHolder = emojiPickerHost.binding;
                // A null binding throws here, before the visibility changes.
                pickerBindingHolder.getClass();
                // Toggle the scroll view between visible and gone.
                ((HorizontalScrollView) pickerBindingHolder.scrollView).setVisibility(((HorizontalScrollView) emojiPickerHost.binding.scrollView).getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            default:
                // The state is read at click time, so the choice of action follows the latest
                // emitted value.
                if (((EmojiPickerContract.State) emojiPickerHost.getViewModel().viewState.flow.getValue()).selectedItem != null) {
                    emojiPickerHost.getViewModel().onAction(EmojiPickerContract.Action.OnClickWithSelection.INSTANCE);
                    break;
                } else {
                    emojiPickerHost.getViewModel().onAction(EmojiPickerContract.Action.OnClickWithoutSelection.INSTANCE);
                    break;
                }
        }
    }
}
