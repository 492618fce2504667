/*
 * Handles two kinds of callback for the tag picker bottom sheet, chosen by the kind byte. Kind 0
 * takes a tag and opens an edit sheet for it. Every other kind takes an error message and shows it
 * in a snackbar. Each path that acts then writes an updated copy of the view model's uiState back.
 */
package unnamed;

import android.os.Bundle;

import androidx.constraintlayout.widget.ConstraintLayout;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ActionFunction2 implements Function1 {
    public final byte kind;
    public final TagsPickerBottomSheet fragment;

    public ActionFunction2(TagsPickerBottomSheet tagsPickerBottomSheet, byte kind) {
        this.kind = kind;
        this.fragment = tagsPickerBottomSheet;
    }

    @Override
    public final Object invoke(Object error) {
        // Kind 0 has no body in the switch, so it drops out to the tag branch below; every other
        // value runs default and returns there.
        switch (this.kind) {
            default: {
                String msg = (String) error;
                // A null message shows nothing and leaves the state alone.
                if (msg != null) {
                    CollectionsBinding binding = this.fragment.binding;
                    ConstraintLayout constraintLayout = (ConstraintLayout) binding.rootView;
                    ViewExtensionsKt.showSnackbar(constraintLayout, msg, null, null, null, 30);
                    MutableStateFlow uiState = this.fragment.getViewModel().uiState;
                    Object value;
                    // Re-reads and retries until compareAndSet succeeds, so a concurrent state
                    // update landing between the read and the write is not overwritten.
                    while (!uiState.compareAndSet(value = uiState.getValue(),
                            TagsPickerViewModel.UiState.copy$default((TagsPickerViewModel.UiState) value,
                            false, null, null, false, false, null, 251))) {}
                }
                return Unit.INSTANCE;
            }
            case 0:
        }
        UserTag tag = (UserTag) error;
        Unit unit;
        // A null tag opens no sheet and leaves the state unchanged.
        if (tag == null) {
            unit = Unit.INSTANCE;
        } else {
            String folderReference = this.fragment.folderReference;
            TagsPickerBottomSheet tagsPickerBottomSheet = this.fragment;
            EditTagSheetFragment sheet = new EditTagSheetFragment();
            Bundle bundle = new Bundle();
            bundle.putString("freepik:folder_reference", folderReference);
            bundle.putParcelable("freepik:tag", tag);
            sheet.setArguments(bundle);
            sheet.show(tagsPickerBottomSheet.getChildFragmentManager(), "EditTagBottomSheet");
            MutableStateFlow uiState = this.fragment.getViewModel().uiState;
            Object value;
            while (!uiState.compareAndSet(value = uiState.getValue(),
                    TagsPickerViewModel.UiState.copy$default((TagsPickerViewModel.UiState) value,
                    false, null, null, false, false, null, 127))) {}
            unit = Unit.INSTANCE;
        }
        return unit;
    }
}
