/*
 * Runs one of three callbacks for a CharacterSelectorBottomSheet, chosen by the variant byte.
 * Variant 0 sets the subtitle for the selected tab. Variant 1 reacts to a newly created LoraView
 * by switching to the MY_CHARACTERS tab and passing it to the view model. Any other variant
 * submits a list to the adapter and toggles the empty-state title.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.daltarel.freepik.features.lora.presentation.model.LoraView;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class LoraFragmentCallback implements Function1 {
    // Selects which of the callback bodies in invoke runs.
    public final byte variant;
    public final CharacterSelectorBottomSheet bottomSheet;

    public LoraFragmentCallback(CharacterSelectorBottomSheet characterSelectorBottomSheet, byte b) {
        this.variant = b;
        this.bottomSheet = characterSelectorBottomSheet;
    }

    @Override // unnamed.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                LoraTab loraTab = (LoraTab) obj;
                loraTab.getClass();
                LayoutBinding3 layoutBinding3 = this.bottomSheet.binding;
                layoutBinding3.getClass();
                TextView textView = layoutBinding3.subtitleView;
                Context requireContext = this.bottomSheet.requireContext();
                requireContext.getClass();
                // Ordinal 0 uses the key "tab_all" and ordinal 1 uses "tab_lora_my_characters";
                // any other ordinal reaches throwNoWhenBranchMatched.
                int ordinal = loraTab.ordinal();
                String str;
                if (ordinal == 0) {
                    str = "tab_all";
                } else {
                    if (ordinal != 1) {
                        PaddingInsetsListener2.throwNoWhenBranchMatched();
                        return null;
                    }
                    str = "tab_lora_my_characters";
                }
                textView.setText(ColorResolver.getString(requireContext, str));
                return Unit.INSTANCE;
            case 1:
                LoraView loraView = (LoraView) obj;
                // A null LoraView is ignored, leaving both the tab and the view model untouched.
                if (loraView != null) {
                    CharacterSelectorBottomSheet characterSelectorBottomSheet = this.bottomSheet;
                    MutableStateFlow mutableStateFlow = ((LoraViewModelState) characterSelectorBottomSheet.sharedViewModel.getValue()).selectedTab;
                    mutableStateFlow.getClass();
                    // The shared selected tab is set to MY_CHARACTERS before the OnNewLoraCreated
                    // action is sent.
                    mutableStateFlow.updateState(null, LoraTab.MY_CHARACTERS);
                    characterSelectorBottomSheet.getViewModel().onAction(new FilterViewModel2.FilterAction.OnNewLoraCreated<>(loraView));
                }
                return Unit.INSTANCE;
            default:
                List list = (List) obj;
                list.getClass();
                CharacterSelectorBottomSheet characterSelectorBottomSheet2 = this.bottomSheet;
                characterSelectorBottomSheet2.adapter.submitList(list);
                LayoutBinding3 layoutBinding32 = characterSelectorBottomSheet2.binding;
                layoutBinding32.getClass();
                // The title is VISIBLE only when the list is empty and no skeleton is showing; an
                // empty list during loading, with showSkeleton true, keeps it GONE.
                layoutBinding32.titleView.setVisibility((!list.isEmpty() || ((FilterViewModel2.UiState) characterSelectorBottomSheet2.getViewModel().getState().getValue()).showSkeleton) ? View.GONE : View.VISIBLE);
                return Unit.INSTANCE;
        }
    }
}
