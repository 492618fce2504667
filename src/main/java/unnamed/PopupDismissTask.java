/*
 * Popup dismissal actions selected by a kind byte: kind 0 schedules a delayed dismissal on the
 * main thread, and any other kind closes the owner's popup window at once.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.widget.PopupWindow;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PopupDismissTask implements Function0 {
    public final byte kind;
    public final PopupOwner owner;

    public PopupDismissTask(PopupOwner popupOwner, byte b) {
        this.kind = b;
        this.owner = popupOwner;
    }

    @Override
    public final Object invoke() {
        byte b = this.kind;
        PopupOwner popupOwner = this.owner;
        switch (b) {
            // Clearing the old handler's queue before replacing it cancels any pending runnable,
            // so repeated calls within 300 ms restart the delay instead of stacking dismissals.
            case 0:
                Handler handler = popupOwner.dismissHandler;
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                }
                popupOwner.dismissHandler = new Handler(Looper.getMainLooper());
                Handler handler2 = popupOwner.dismissHandler;
                if (handler2 != null) {
                    handler2.postDelayed(new DismissRunnable(popupOwner, (byte) 3), 300L);
                }
                return Unit.INSTANCE;
            // Does nothing when no popup window is attached.
            default:
                PopupWindow popupWindow = popupOwner.popupWindow;
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                return Unit.INSTANCE;
        }
    }
}
