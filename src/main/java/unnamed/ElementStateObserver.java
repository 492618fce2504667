/*
 * Handles state updates for ElementsFragment, with kind picking one of five reactions: refresh the
 * list, open the create-element sheet, react to a newly created item, forward a tab change, or
 * show an error toast. Each case casts its argument to the type it expects and returns
 * Unit.INSTANCE. Kind 1 creates a kind 2 instance as the sheet's onCreated callback, so a creation
 * made in the sheet comes back through this same class.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import android.view.View;
import androidx.fragment.app.FragmentManager;

import com.daltarel.freepik.features.lora.presentation.model.LoraView;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ElementStateObserver implements Function1 {
    // Selects which of the fragment's state callbacks this instance handles.
    public final byte kind;
    public final ElementsFragment fragment;

    @Override
    public final Object invoke(Object obj) {
        ElementsFragment elementsFragment = this.fragment;
        switch (this.kind) {
            case 0:
                List list = (List) obj;
                elementsFragment.adapter.submitList(list);
                LayoutBinding3 layoutBinding3 = elementsFragment.binding;
                layoutBinding3.getClass();
                // The title view is visible only when the list is empty and the view model's
                // skeleton isn't showing; in every other case it is GONE.
                layoutBinding3.titleView.setVisibility((list.isEmpty() && !((FilterViewModel2.UiState) elementsFragment.getFilterViewModel().getState().getValue()).showSkeleton) ? View.VISIBLE : View.GONE);
                return Unit.INSTANCE;
            case 1:
                if (((Boolean) obj).booleanValue()) {
                    DialogHost dialogHost = elementsFragment.dialogHost;
                    // A null dialog host is reported through throwUninitialized before any sheet
                    // is built.
                    if (dialogHost == null) {
                        ObjectUtilsKt.throwUninitialized("textToImageState");
                        throw null;
                    }
                    ElementStateObserver elementStateObserver = new ElementStateObserver(elementsFragment, (byte) 2);
                    FragmentManager fragmentManager = dialogHost.fragmentManager;
                    CreateElementBottomSheet createElementBottomSheet = new CreateElementBottomSheet();
                    createElementBottomSheet.onCreated = elementStateObserver;
                    createElementBottomSheet.show(fragmentManager, "CreateElementBottomFragment");
                    // After the sheet is shown, the view model is told the create request was
                    // consumed; a false value does nothing at all.
                    elementsFragment.getFilterViewModel().onAction(FilterViewModel2.FilterAction.OnCreateScreenConsumed.INSTANCE);
                }
                return Unit.INSTANCE;
            case 2:
                LoraView loraView = (LoraView) obj;
                // A null result is ignored and leaves the filter untouched.
                if (loraView != null) {
                    lcb filterState = ((SearchFilterState) elementsFragment.searchState.getValue()).filter;
                    filterState.getClass();
                    // Calls k on the search filter with ElementTab.MY_ELEMENTS before the new item
                    // is sent to the view model.
                    filterState.k(null, ElementTab.MY_ELEMENTS);
                    elementsFragment.getFilterViewModel().onAction(new FilterViewModel2.FilterAction.OnNewLoraCreated(loraView));
                }
                return Unit.INSTANCE;
            case 3:
                ElementTab elementTab = (ElementTab) obj;
                elementTab.getClass();
                elementsFragment.getFilterViewModel().onAction(new FilterViewModel2.FilterAction.OnFilterChanged(elementTab));
                return Unit.INSTANCE;
            // Any kind above 3 lands here; a null message is skipped, otherwise a long toast shows
            // it and the view model is told the error was consumed.
            default:
                String str = (String) obj;
                if (str != null) {
                    Context requireContext = elementsFragment.requireContext();
                    requireContext.getClass();
                    ColorResolver.showToast(requireContext, Toast.LENGTH_LONG, str);
                    elementsFragment.getFilterViewModel().onAction(FilterViewModel2.FilterAction.OnErrorConsumed.INSTANCE);
                }
                return Unit.INSTANCE;
        }
    }

    public ElementStateObserver(ElementsFragment elementsFragment, byte b) {
        this.kind = b;
        this.fragment = elementsFragment;
    }
}
