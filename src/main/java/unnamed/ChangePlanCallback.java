package unnamed;

import com.daltarel.freepik.features.checkout.presentation.ui.ChangePlanFragment;

import java.util.List;

/**
 * Forwards a value to one of the ChangePlanFragment handlers, selected by {@code kind}.
 */
public final class ChangePlanCallback implements OneArgFunction {
    public final byte kind;
    public final ChangePlanFragment fragment;

    public ChangePlanCallback(ChangePlanFragment changePlanFragment, byte b) {
        this.kind = b;
        this.fragment = changePlanFragment;
    }

    /**
     * kind 0 takes a List, 1 an ApiError, 2 a String, and any other value a Boolean. An
     * argument of another type throws ClassCastException.
     */
    @Override
    public final Object invoke(Object maybeProductList) {
        ChangePlanFragment fragment = this.fragment;
        switch (this.kind) {
            case 0:
                return ChangePlanFragment.onProductsLoaded(fragment, (List) maybeProductList);
            case 1:
                return ChangePlanFragment.onAnalysisResult(fragment, (ApiError) maybeProductList);
            case 2:
                return ChangePlanFragment.onMessage(fragment, (String) maybeProductList);
            default:
                return ChangePlanFragment.onLoadingChanged(fragment, (Boolean) maybeProductList);
        }
    }
}
