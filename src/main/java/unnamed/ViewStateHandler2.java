/*
 * Handles three plan screen events for a PlanFragment, picked by the kind byte set at
 * construction. Kind 0 sends a PlanSelected event for the given plan to the view model, kind 1
 * toggles the loading view from a Boolean, and any other kind shows the plan's resolved text. Each
 * branch returns Unit.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import kotlin.Unit;

public final class ViewStateHandler2 implements OneArgFunction {
    public final byte kind;
    public final PlanFragment fragment;

    public ViewStateHandler2(PlanFragment planFragment, byte b) {
        this.kind = b;
        this.fragment = planFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                SubscriptionPlan subscriptionPlan = (SubscriptionPlan) obj;
                // getClass() throws NullPointerException for a null plan before anything is
                // dispatched.
                subscriptionPlan.getClass();
                PlanFragment fragment1 = this.fragment;
                fragment1.getViewModel().dispatch(new PlanScreenContract.Event.PlanSelected(subscriptionPlan));
                return Unit.INSTANCE;
            case 1:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                PlanFragment fragment2 = this.fragment;
                FragmentBindingHolder binding = fragment2.binding;
                // true starts the loading animation and makes the view VISIBLE; false stops it and
                // sets GONE, so the view also gives up its layout space.
                if (booleanValue) {
                    ((ContentBinding2) binding.loadingContent).loadingView.startLoading();
                    FragmentBindingHolder binding2 = fragment2.binding;
                    binding2.getClass();
                    ((ContentBinding2) binding2.loadingContent).loadingView.setVisibility(View.VISIBLE);
                } else {
                    ((ContentBinding2) binding.loadingContent).loadingView.stopLoading();
                    FragmentBindingHolder binding3 = fragment2.binding;
                    binding3.getClass();
                    ((ContentBinding2) binding3.loadingContent).loadingView.setVisibility(View.GONE);
                }
                return Unit.INSTANCE;
            default:
                SubscriptionPlan subscriptionPlan2 = (SubscriptionPlan) obj;
                subscriptionPlan2.getClass();
                PlanFragment fragment3 = this.fragment;
                FragmentBindingHolder binding4 = fragment3.binding;
                binding4.getClass();
                // planText is cast to TextView, and its text comes from ToastUtils.resolveText on
                // the plan's text spec.
                TextView textView = (TextView) binding4.planText;
                Context requireContext = fragment3.requireContext();
                // requireContext() throws IllegalStateException when the fragment is not attached,
                // so this kind must run while the fragment has a context.
                requireContext.getClass();
                textView.setText(ToastUtils.resolveText(requireContext, PairFactoryKt.toTextSpec(subscriptionPlan2)));
                return Unit.INSTANCE;
        }
    }
}
