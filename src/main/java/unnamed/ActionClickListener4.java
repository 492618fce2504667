/*
 * Routes a click on an OptionsSheet to one of two actions, chosen by the variant byte fixed when
 * the listener is built.
 */
package unnamed;

import android.view.View;

public final class ActionClickListener4 implements View.OnClickListener {
    public final byte variant;
    public final OptionsSheet sheet;

    public ActionClickListener4(OptionsSheet sheet, byte variant) {
        this.variant = variant;
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View view) {
        byte variant = this.variant;
        OptionsSheet sheet = this.sheet;
        // Variant 0 calls the sheet's optional primary-click callback and does nothing when it is
        // null. Every other variant dispatches SetLength with LONG to the sheet's view model.
        switch (variant) {
            case 0:
                {
                    NoArgCallback onPrimaryClick = sheet.onPrimaryClick;
                    if (onPrimaryClick != null) {
                        onPrimaryClick.invoke();
                    }
                    return;
                }
            default:
                sheet.getViewModel().dispatch(new OptionsContract.Action.SetLength(LengthOption.LONG));
                return;
        }
    }
}
