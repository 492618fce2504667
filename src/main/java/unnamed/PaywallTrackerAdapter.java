/*
 * Forwards each paywall component interaction to one of two tracking functions, chosen by a byte
 * fixed at construction.
 */
package unnamed;

import com.revenuecat.purchases.paywalls.events.PaywallComponentInteractionData;
import com.revenuecat.purchases.ui.revenuecatui.components.LoadedPaywallComponentsKt;
import com.revenuecat.purchases.ui.revenuecatui.components.tabs.TabsComponentViewKt;
import com.revenuecat.purchases.ui.revenuecatui.helpers.PaywallComponentInteractionTracker;

public final class PaywallTrackerAdapter implements PaywallComponentInteractionTracker {
	public final byte kind;

	public PaywallTrackerAdapter(byte b) {
		this.kind = b;
	}

	@Override
	public final void track(PaywallComponentInteractionData visibilityData) {
		// Only kind 0 goes to LoadedPaywallComponentsKt.b; every other value, including negative
		// ones, goes to TabsComponentViewKt.a.
		switch (this.kind) {
			case 0:
				LoadedPaywallComponentsKt.b(visibilityData);
				break;
			default:
				TabsComponentViewKt.a(visibilityData);
		}
	}
}
