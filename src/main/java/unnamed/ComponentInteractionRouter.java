/*
 * Routes each paywall component interaction event to one of six static handlers, chosen by a byte
 * fixed when the router is built. Each instance is tied to one component family: button, carousel,
 * countdown, loaded components, sticky footer or tab control toggle. track passes the data
 * unchanged to that family's handler and keeps no other state, so instances can be reused across
 * events.
 */
package unnamed;

import com.revenuecat.purchases.paywalls.events.PaywallComponentInteractionData;
import com.revenuecat.purchases.ui.revenuecatui.components.LoadedPaywallComponentsKt;
import com.revenuecat.purchases.ui.revenuecatui.components.button.ButtonComponentViewKt;
import com.revenuecat.purchases.ui.revenuecatui.components.carousel.CarouselComponentViewKt;
import com.revenuecat.purchases.ui.revenuecatui.components.countdown.CountdownComponentViewKt;
import com.revenuecat.purchases.ui.revenuecatui.components.stickyfooter.StickyFooterComponentViewKt;
import com.revenuecat.purchases.ui.revenuecatui.components.tabs.TabControlToggleViewKt;
import com.revenuecat.purchases.ui.revenuecatui.helpers.PaywallComponentInteractionTracker;

public final class ComponentInteractionRouter implements PaywallComponentInteractionTracker {
    /**
     * Selects the handler: 0 is button, 1 carousel, 2 countdown, 3 loaded components and 4 sticky
     * footer, and every other value goes to tab control toggle.
     */
    public final byte kind;

    public ComponentInteractionRouter(byte b) {
        this.kind = b;
    }

    @Override // com.revenuecat.purchases.ui.revenuecatui.helpers.PaywallComponentInteractionTracker
    public final void track(PaywallComponentInteractionData paywallComponentInteractionData) {
        switch (this.kind) {
            case 0:
                ButtonComponentViewKt.a(paywallComponentInteractionData);
                return;
            case 1:
                CarouselComponentViewKt.a(paywallComponentInteractionData);
                return;
            case 2:
                CountdownComponentViewKt.a(paywallComponentInteractionData);
                return;
            case 3:
                LoadedPaywallComponentsKt.a(paywallComponentInteractionData);
                return;
            case 4:
                StickyFooterComponentViewKt.a(paywallComponentInteractionData);
                return;
            // Every value outside 0 to 4 lands here, negatives included, so kind 5 and kind -1
            // both reach the tab control toggle handler.
            default:
                TabControlToggleViewKt.a(paywallComponentInteractionData);
                return;
        }
    }
}
