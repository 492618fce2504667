/*
 * A no-argument callback bound to an Activity and a byte tag; invoking it hands the Activity to
 * one of two static in-app message manager methods.
 */
package unnamed;

import android.app.Activity;

import com.braze.ui.inappmessage.BrazeInAppMessageManager;

public final class BrazeInAppMessageSupplier implements Lambda0 {
    public final byte action;
    public final Activity activity;

    public BrazeInAppMessageSupplier(Activity activity, byte b) {
        this.action = b;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        byte b = this.action;
        Activity activity = this.activity;
        // Tag 0 picks the first method, and any other tag picks the second.
        switch (b) {
            case 0:
                return BrazeInAppMessageManager.G(activity);
            default:
                return BrazeInAppMessageManager.a0(activity);
        }
    }
}
