/*
 * Routes a dialog click, with its dialog and button index, to one of two static handlers chosen by
 * type, passing the stored target cast to the type that handler takes.
 */
package unnamed;

import android.content.DialogInterface;

import com.revenuecat.purchases.SimulatedStoreErrorDialogActivity;
import com.revenuecat.purchases.utils.DefaultAlertDialogHelper;

public final class DialogClickListener2 implements DialogInterface.OnClickListener
{
    public final byte type;
	public final Object target;

	public DialogClickListener2(Object target, byte type)
	{
		this.type = type;
        this.target = target;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
        switch (this.type) {
            case 0:
                DefaultAlertDialogHelper.a((e55) this.target, dialog, which);
                return;
            default:
                // Every type other than 0 lands here, so the target must be a
                // SimulatedStoreErrorDialogActivity or the cast throws ClassCastException.
                SimulatedStoreErrorDialogActivity.a((SimulatedStoreErrorDialogActivity) this.target, dialog, which);
                return;
        }
	}
}
