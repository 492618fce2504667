/*
 * Forwards an event to a static handler, passing the stored receiver as the first argument; the
 * kind byte picks the handler. Kind 0 goes to the in-app message manager, 1 goes to the content
 * cards fragment, and 2, 3 and every other value go to other static handlers.
 */
package unnamed;

import com.braze.ui.contentcards.ContentCardsFragment;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;

public final class EventForwarder2 implements EventConsumer {
    public final byte kind;
    /**
     * Its type must match the handler kind selects, or the cast throws.
     */
    public final Object target;

    public EventForwarder2(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
    }

    @Override
    public final void dispatch(Object obj) {
        byte b = this.kind;
        Object receiver = this.target;
        switch (b) {
            case 0:
                BrazeInAppMessageManager.U((BrazeInAppMessageManager) receiver, (InAppDisplayEvent) obj);
                break;
            case 1:
                ContentCardsFragment.I((ContentCardsFragment) receiver, (CardsHost) obj);
                break;
            case 2:
                bo.app.c5.a((bo.app.c5) receiver, (bo.app.eg) obj);
                break;
            case 3:
                bo.app.h0.a((bo.app.h0) receiver, (bo.app.k0) obj);
                break;
            // Every kind above 3 lands here.
            default:
                bo.app.l2.a((bo.app.l2) receiver, (bo.app.zf) obj);
                break;
        }
    }
}
