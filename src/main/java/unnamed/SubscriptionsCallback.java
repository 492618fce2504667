/*
 * Routes a one-argument callback to one of four lambda bodies in SubscriptionsFragment, chosen by
 * the byte variant. It passes the fragment and the argument cast to the type that body expects,
 * and returns that body's result.
 */
package unnamed;

import com.daltarel.freepik.features.checkout.presentation.model.SubPlanView;
import com.daltarel.freepik.features.checkout.presentation.ui.SubscriptionsFragment;

import java.util.List;

public final class SubscriptionsCallback implements OneArgFunction {
    public final byte variant;
    public final SubscriptionsFragment fragment;

    public SubscriptionsCallback(SubscriptionsFragment subscriptionsFragment, byte b) {
        this.variant = b;
        this.fragment = subscriptionsFragment;
    }

    @Override // unnamed.OneArgFunction
    public final Object invoke(Object obj) {
        // Variants 0 to 2 expect an ApiError, a SubPlanView and a List; any other value expects a
        // Boolean. An argument of the wrong type throws ClassCastException.
        switch (this.variant) {
            case 0:
                return SubscriptionsFragment.bindData$lambda$2(this.fragment, (ApiError) obj);
            case 1:
                return SubscriptionsFragment.bindData$lambda$9(this.fragment, (SubPlanView) obj);
            case 2:
                return SubscriptionsFragment.bindData$lambda$12(this.fragment, (List) obj);
            default:
                return SubscriptionsFragment.setupViews$lambda$42(this.fragment, (Boolean) obj);
        }
    }
}
