/*
 * Routes each event to one of six static handlers, chosen by the byte type fixed at construction,
 * casting both the stored target and the incoming message to the classes that handler takes. Types
 * 0 to 4 are explicit and every other value goes to the last handler, so a wrong pairing fails
 * with ClassCastException.
 */
package unnamed;

import com.braze.ui.inappmessage.BrazeInAppMessageManager;

public final class InAppMessageCallback implements EventConsumer {
    public final Object target;
    public final byte type;

    public InAppMessageCallback(Object obj, byte b) {
        this.type = b;
        this.target = obj;
    }

    @Override
    public final void onEvent(Object message) {
        switch (this.type) {
            case 0:
                BrazeInAppMessageManager.C((BrazeInAppMessageManager)this.target, (CustomEventTracker)message);
                return;
            case 1:
                bo.app.b9.a((bo.app.b9)this.target, (bo.app.e9)message);
                return;
            case 2:
                bo.app.h0.a((bo.app.h0)this.target, (CustomEventTracker)message);
                return;
            case 3:
                bo.app.i6.a((bo.app.i6)this.target, (bo.app.g6)message);
                return;
            case 4:
                bo.app.je.a((bo.app.je)this.target, (bo.app.g6)message);
                return;
            default:
                bo.app.mh.a((bo.app.mh)this.target, (bo.app.dh)message);
        }
    }
}
