/*
 * Opcode 0 checks for a non-null IconCategoryItem and reads the searcher view model. Opcode 1
 * stores search parameters in the icon view model, sets its mode to 1 and searches. Opcode 2
 * either updates the shimmer or stops and hides it. Other opcodes append an EmptyItem to the end
 * of the state's data list, or strip every EmptyItem from it, with the new state installed through
 * a retry loop on the shared state holder.
 */
package unnamed;

import android.view.View;
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem;
import com.daltarel.freepik.features.searcher.presentation.ui.SearchActivityViewModel;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;

/**
 * Runs one of four actions on the fragment, picked by opcode. Every branch returns Unit.INSTANCE. Input
 * must be the type its branch casts to.
 */
public final class SearcherStateAction implements g55 {
    /**
     * Values 0 to 2 have their own branches; 3 and above all go to the default.
     */
    public final byte opcode;
    public final IconSearchResultsFragment host;

    public SearcherStateAction(IconSearchResultsFragment host, byte opcode) {
        this.opcode = opcode;
        this.host = host;
    }

    @Override
    public final Object invoke(Object input) {
        byte opcode = this.opcode;
        IconSearchResultsFragment host = this.host;
        switch (opcode) {
            case 0:
                {
                    ((IconCategoryItem) input).getClass();
                    SearchActivityViewModel parent = (SearchActivityViewModel) host.searcherViewModel.getValue();
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    SearchParams params = (SearchParams) input;
                    params.getClass();
                    SearchIconResultViewModel viewModel = host.getViewModel();
                    viewModel.searchParams = params;
                    viewModel.searchMode = 1;
                    // Parameters and mode are stored before search runs, so the search uses them.
                    viewModel.search(true);
                    return Unit.INSTANCE;
                }
            case 2:
                // Unboxes the Boolean, so a null input throws NullPointerException.
                if ((Boolean) input) {
                    host.updateShimmer();
                } else {
                    ResultsBinding binding = host.binding;
                    binding.getClass();
                    ((StatusViewBinding) binding.statusIconView).shimmer.c();
                    ResultsBinding binding2 = host.binding;
                    binding2.getClass();
                    ((StatusViewBinding) binding2.statusIconView).shimmer.setVisibility(View.GONE);
                }
                return Unit.INSTANCE;
            default:
                if ((Boolean) input) {
                    lcb state = host.getViewModel().state;
                    List<DelegateAdapterItem> iconList = ((SearchIconResultViewModel.UiState) state.getValue()).data;
                    // When data is null, the EmptyItem is added to a fresh empty list; the list is
                    // built once before the loop, so every retry installs this same list.
                    ArrayList list = ListUtils.append(iconList == null ? new ArrayList<>() : iconList, new EmptyItem());
                    Object value;
                    // retry until the state update is applied
                    while (!state.f(value = state.getValue(),
                            SearchIconResultViewModel.UiState.copy((SearchIconResultViewModel.UiState) value, false, list,
                                    false, false, null, 509))) {}
                } else {
                    lcb state2 = host.getViewModel().state;
                    List<DelegateAdapterItem> items = ((SearchIconResultViewModel.UiState) state2.getValue()).data;
                    ArrayList destination;
                    // Keeps every other item in order while dropping all EmptyItems; null data
                    // stays null in the new state.
                    if (items != null) {
                        destination = new ArrayList<>();
                        for (DelegateAdapterItem item : items) {
                            if (!(item instanceof EmptyItem)) {
                                destination.add(item);
                            }
                        }
                    } else {
                        destination = null;
                    }
                    Object value;
                    // retry until the state update is applied
                    while (!state2.f(value = state2.getValue(),
                            SearchIconResultViewModel.UiState.copy((SearchIconResultViewModel.UiState) value, false,
                                    destination, false, false, null, 509))) {}
                }
                return Unit.INSTANCE;
        }
    }
}
