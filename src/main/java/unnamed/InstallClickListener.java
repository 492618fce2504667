/*
 * Handles clicks on an ARCore InstallActivity, with the constructor used fixing the action. The
 * two-argument form makes a click report a declined installation. The one-argument form makes a
 * click call b and then d on the activity.
 */
package unnamed;

import android.view.View;

import com.google.ar.core.InstallActivity;
import com.google.ar.core.exceptions.UnavailableUserDeclinedInstallationException;

public final class InstallClickListener implements View.OnClickListener {
    public final InstallActivity activity;
    public final boolean allowDecline;

    /**
     * A click from this listener passes a new UnavailableUserDeclinedInstallationException to the
     * activity's c.
     */
    public InstallClickListener(InstallActivity installActivity, int variant) {
        this.allowDecline = true;
        this.activity = installActivity;
    }

    /**
     * A click from this listener calls b and then d on the activity, in that order.
     */
    public InstallClickListener(InstallActivity installActivity) {
        this.allowDecline = false;
        this.activity = installActivity;
    }

    @Override
    public final void onClick(View view) {
        boolean z = this.allowDecline;
        InstallActivity installActivity = this.activity;
        if (z) {
            installActivity.c(new UnavailableUserDeclinedInstallationException());
        } else {
            installActivity.b();
            installActivity.d();
        }
    }
}
