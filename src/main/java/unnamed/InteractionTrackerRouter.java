/*
 * Implements the paywall component interaction tracker by passing each tracked interaction to one
 * static handler. A byte opcode fixed at construction chooses that handler.
 */
package unnamed;

import com.revenuecat.purchases.paywalls.events.PaywallComponentInteractionData;
import com.revenuecat.purchases.ui.revenuecatui.components.LoadedPaywallComponentsKt;
import com.revenuecat.purchases.ui.revenuecatui.components.button.ButtonComponentViewKt;
import com.revenuecat.purchases.ui.revenuecatui.components.pkg.PackageComponentViewKt;
import com.revenuecat.purchases.ui.revenuecatui.components.stickyfooter.StickyFooterComponentViewKt;
import com.revenuecat.purchases.ui.revenuecatui.components.tabs.TabControlButtonViewKt;
import com.revenuecat.purchases.ui.revenuecatui.helpers.PaywallComponentInteractionTracker;

public final class InteractionTrackerRouter implements PaywallComponentInteractionTracker {
    public final byte $opcode;

    @Override
    public final void track(PaywallComponentInteractionData interactionData) {
        // Opcodes 0 to 3 each pick their own handler. Every other value, negatives included, goes
        // to the tab control button handler, so each call reaches exactly one handler.
        switch (this.$opcode) {
            case 0 :
                ButtonComponentViewKt.a(interactionData);
                return;
            case 1 :
                LoadedPaywallComponentsKt.a(interactionData);
                return;
            case 2 :
                PackageComponentViewKt.a(interactionData);
                return;
            case 3 :
                StickyFooterComponentViewKt.a(interactionData);
                return;
            default :
                TabControlButtonViewKt.a(interactionData);
                return;
        }
    }

    /**
     * The opcode is final, so an instance always routes to the same handler.
     */
    public InteractionTrackerRouter(byte b) {
        this.$opcode = b;
    }
}
