/*
 * Forwards each paywall component interaction that track receives, unchanged, to the static
 * LoadedWorkflowPaywallKt.a, and holds no state of its own.
 */
package unnamed;

import com.revenuecat.purchases.paywalls.events.PaywallComponentInteractionData;
import com.revenuecat.purchases.ui.revenuecatui.components.LoadedWorkflowPaywallKt;
import com.revenuecat.purchases.ui.revenuecatui.helpers.PaywallComponentInteractionTracker;

public final class WorkflowPaywallTracker implements PaywallComponentInteractionTracker {
    @Override
    public final void track(PaywallComponentInteractionData data) {
        LoadedWorkflowPaywallKt.a(data);
    }
}
