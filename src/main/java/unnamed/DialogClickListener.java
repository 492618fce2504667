/*
 * Routes a dialog button click to one of two handlers chosen by caseIndex. Case 0 forwards the
 * target, dialog and button index to a helper; any other value treats the target as a confirm
 * dialog and passes the int stored under arg_voice_id in its arguments to its handler.
 */
package unnamed;

import android.content.DialogInterface;

import com.revenuecat.purchases.utils.DefaultAlertDialogHelper;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final byte caseIndex;
    public final Object target;

    public DialogClickListener(Object target, byte caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        byte caseIndex = this.caseIndex;
        Object target = this.target;
        switch (caseIndex) {
            case 0: {
                DefaultAlertDialogHelper.a((NoArgFunction)target, dialogInterface, i);
                break;
            }
            default: {
                ConfirmDialog dialog = (ConfirmDialog)target;
                VoiceFilterHandler handler = dialog.handler;
                // Without a handler, the click is ignored.
                if (handler != null) {
                    handler.invoke(dialog.requireArguments().getInt("arg_voice_id"));
                }
                break;
            }
        }
    }
}
