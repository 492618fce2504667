/*
 * Routes a click on an AppDetailBottomSheet by its type byte: 0 dismisses the sheet, 1 sends
 * PreviousPageClicked to the sheet's view model, and any other value also dismisses the sheet.
 */
package unnamed;

import android.view.View;

public final class ButtonClickListener2 implements View.OnClickListener {

    public final byte type;
    public final AppDetailBottomSheet sheet;

    public ButtonClickListener2(AppDetailBottomSheet appDetailBottomSheet, byte type) {
        this.type = type;
        this.sheet = appDetailBottomSheet;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                this.sheet.dismiss();
                return;
            case 1:
                this.sheet.getViewModel().onEvent(AppDetailViewModel.Event.PreviousPageClicked.INSTANCE);
                return;
            default:
                this.sheet.dismiss();
                return;
        }
    }
}
