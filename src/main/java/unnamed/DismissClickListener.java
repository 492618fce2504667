/*
 * Click handler that dismisses the PromptWarningDialog it was built with. The kind byte picks a
 * switch branch, but both branches call dismiss on the host in the same way, so every kind closes
 * the dialog.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.DialogFragment;

public final class DismissClickListener implements View.OnClickListener {

    public final byte kind;

    public final PromptWarningDialog host;

    public DismissClickListener(PromptWarningDialog host, byte kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        Object host = this.host;
        byte kind = this.kind;

        switch (kind) {
            case 0:
                ((DialogFragment) host).dismiss();
                break;
            default:
                ((DialogFragment) host).dismiss();
                break;
        }
    }
}
