/*
 * Reacts to a Boolean from a StatusPickerFragment, with the byte tag picking the reaction. Tag 0
 * switches the fragment's binding between its progress indicator and its list. Any other tag acts
 * only on true: it reads the current PaywallState from the fragment's PaywallViewModel, publishes
 * its statusChanged and showPaywall values as a fragment result under
 * "freepik:status_picker_result", and then calls attachSlideDismiss. Both paths return
 * Unit.INSTANCE.
 */
package unnamed;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import kotlin.Unit;

public final class StatusPickerToggle implements g55 {
    public final byte tag;
    public final StatusPickerFragment fragment;

    /**
     * Stores the fragment, so the binding and view model are read at each call rather than
     * captured here.
     */
    public StatusPickerToggle(StatusPickerFragment statusPickerFragment, byte b) {
        this.tag = b;
        this.fragment = statusPickerFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit;
        switch (this.tag) {
            case 0:
                // Shows the progress indicator while loading, the list otherwise
                boolean booleanValue = ((Boolean) obj).booleanValue();
                StyleSelectBinding styleSelectBinding = this.fragment.binding;
                // getClass() serves as a null check, so a null binding throws before either view
                // is touched.
                styleSelectBinding.getClass();
                ((CircularProgressIndicator) styleSelectBinding.progressView).setVisibility(booleanValue ? View.VISIBLE : View.GONE);
                StyleSelectBinding styleSelectBinding2 = this.fragment.binding;
                styleSelectBinding2.getClass();
                ((RecyclerView) styleSelectBinding2.listView).setVisibility(!booleanValue ? View.VISIBLE : View.GONE);
                return Unit.INSTANCE;
            default:
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                StatusPickerFragment statusPickerFragment = this.fragment;
                if (booleanValue2) {
                    // Reads the flow's current value at call time, so the result carries whatever
                    // state the view model holds at that moment.
                    PaywallViewModel.PaywallState paywallState = (PaywallViewModel.PaywallState) ((PaywallViewModel) statusPickerFragment.viewModel.getValue()).uiState.flow.getValue();
                    // The result is set before attachSlideDismiss runs, so it is already published
                    // when the dismissal begins.
                    FragmentResults.setFragmentResult(EmptyArrays.bundleOf(new Pair2("freepik:status_changed", paywallState.statusChanged), new Pair2("freepik:status_show_paywall", paywallState.showPaywall)), statusPickerFragment, "freepik:status_picker_result");
                    statusPickerFragment.attachSlideDismiss();
                    unit = Unit.INSTANCE;
                } else {
                    // A false value changes nothing and returns the same Unit.
                    unit = Unit.INSTANCE;
                }
                return unit;
        }
    }
}
