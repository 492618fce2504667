/*
 * Routes a click to one of two callbacks on the host and passes the stored item. Action 0 calls
 * firstAction, and any other byte value calls secondAction.
 */
package unnamed;

import android.view.View;

public final class ButtonClickListener implements View.OnClickListener {

    public final byte action;

    public final Result2 item;

    public final ItemsPickerHost host;

    public ButtonClickListener(ItemsPickerHost itemsPickerHost, Result2 result2, byte action) {
        this.action = action;
        this.host = itemsPickerHost;
        this.item = result2;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                this.host.firstAction.invoke(this.item);
                return;
            default:
                this.host.secondAction.invoke(this.item);
                return;
        }
    }
}
