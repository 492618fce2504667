/*
 * Routes four kinds of events from the subscription plans pager to static handlers on its
 * fragment. These are a search string, a chosen plan, a boolean toggle, and a sync status. Each is
 * cast to its type first, and the handler's result is returned.
 */
package unnamed;

import com.daltarel.freepik.features.checkout.presentation.model.SubPlanView;
import com.daltarel.freepik.features.checkout.presentation.ui.SubscriptionsPlansPagerFragment;
import com.daltarel.freepik.features.checkout.presentation.ui.SubscriptionsPlansPagerViewModel;

public final class SubscriptionsPlansPagerCallback implements OneArgFunction {
    public final byte caseId;
    public final SubscriptionsPlansPagerFragment fragment;

    public SubscriptionsPlansPagerCallback(SubscriptionsPlansPagerFragment subscriptionsPlansPagerFragment, byte b) {
        this.caseId = b;
        this.fragment = subscriptionsPlansPagerFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 0:
                // The caller must pass a String for case 0 or the cast fails.
                return SubscriptionsPlansPagerFragment.handleSearch(this.fragment, (String) obj);
            case 1:
                return SubscriptionsPlansPagerFragment.handlePlan(this.fragment, (SubPlanView) obj);
            case 2:
                return SubscriptionsPlansPagerFragment.handleToggle(this.fragment, (Boolean) obj);
            default:
                // Every id above 2 is treated as a sync status.
                return SubscriptionsPlansPagerFragment.handleSyncStatus(this.fragment, (SubscriptionsPlansPagerViewModel.SyncStatus) obj);
        }
    }
}
