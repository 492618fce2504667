/*
 * Handles the SearchActivity's callbacks, choosing the branch from the eventType byte fixed at
 * construction. Types 0 and 1 update the visibility and the selected state of text views found
 * through the activity's binding. Types 2 and 3 change focus or show an error, then replace the
 * view model's SearchUiState with a copy, retrying until f accepts the swap. Type 4 forwards a
 * selected image Uri, and any other type sends a FilterSelected event to the view model.
 */
package unnamed;

import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltarel.freepik.R;
import com.daltarel.freepik.features.searcher.presentation.ui.SearchActivity;
import com.daltarel.freepik.features.searcher.presentation.ui.SearchActivityViewModel;
import kotlin.Unit;

public final class SearchEventHandler implements g55 {
    public SearchEventHandler(SearchActivity activity, byte eventType) {
        this.eventType = eventType;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        SearchActivity activity = this.activity;
        byte eventType = this.eventType;
        switch (eventType) {
            case 0:
                // Types 0 and 1 unbox the value without a null check, so a null value throws
                // NullPointerException.
                boolean shouldVisible = (Boolean) value;
                ContentViewBinding binding = activity.binding;
                binding.getClass();
                // binding.getClass() only checks for null; the search text view is reached through
                // the nested binding's rootView.
                TextView tvSearch = (TextView) ((ContentViewBinding) binding.context).rootView;
                // GONE rather than INVISIBLE also removes the view's space from the layout.
                tvSearch.setVisibility(shouldVisible ? View.VISIBLE : View.GONE);
                return Unit.INSTANCE;
            case 1:
                boolean isPublicFilterVisible = (Boolean) value;
                ContentViewBinding binding2 = activity.binding;
                binding2.getClass();
                TextView tvApplyFilter = (TextView) ((ContentViewBinding) binding2.context).context;
                // The selected state and the icon follow the same flag: a cross when the filter is
                // visible, a down arrow otherwise.
                tvApplyFilter.setSelected(isPublicFilterVisible);
                activity.setDrawableWithTint(
                        tvApplyFilter,
                        isPublicFilterVisible
                                ? R.drawable.ic_cross_16
                                : R.drawable.ic_arrow_menu_down
                );
                return Unit.INSTANCE;
            case 2:
                Boolean shouldFocus = (Boolean) value;
                // A null value is ignored without any focus or state change.
                if (shouldFocus != null) {
                    boolean isFocus = (boolean) shouldFocus;
                    // true moves focus to the input field; false hides the keyboard for that field
                    // instead.
                    if (isFocus) {
                        ContentViewBinding binding5 = activity.binding;
                        binding5.getClass();
                        ((EditText) ((ActivityContextHolder) binding5.fragmentManager).inputView).requestFocus();
                    } else {
                        ContentViewBinding binding6 = activity.binding;
                        binding6.getClass();
                        ViewExtensionsKt.hideKeyboard(
                                (EditText) ((ActivityContextHolder) binding6.fragmentManager).inputView,
                                activity
                        );
                    }
                    // After either focus action, the UI state is replaced with a copy; the copy
                    // gets null, zero or false for the listed fields and passes 16375.
                    lcb stateFlow = activity.getViewModel().uiState;
                    Object current = stateFlow.getValue();
                    // Retry until the state update is applied atomically.
                    while (true) {
                        SearchActivityViewModel.SearchUiState current2 = (SearchActivityViewModel.SearchUiState) current;
                        SearchActivityViewModel.SearchUiState update = SearchActivityViewModel.SearchUiState.copy(current2,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                0,
                                null,
                                null,
                                false,
                                false,
                                false,
                                false,
                                false,
                                16375);
                        // When f rejects the swap, the value is read again and the copy rebuilt
                        // from it on the next pass.
                        if (stateFlow.f(current, update)) {
                            break;
                        } else {
                            current = stateFlow.getValue();
                        }
                    }
                }
                return Unit.INSTANCE;
            case 3:
                String errorMessage = (String) value;
                // A null message means there is no error to show, so no snackbar appears and the
                // state is left unchanged.
                if (errorMessage == null) {
                    return Unit.INSTANCE;
                }
                ContentViewBinding binding7 = activity.binding;
                binding7.getClass();
                ConstraintLayout clRoot = (ConstraintLayout) binding7.rootView;
                clRoot.getClass();
                // The snackbar is attached to the root ConstraintLayout; the remaining arguments
                // are null and 30, passed as given.
                ViewExtensionsKt.showSnackbar(
                        clRoot,
                        errorMessage,
                        null,
                        null,
                        null,
                        30
                );
                // After the message is shown, the state is copied in the same retry loop, this
                // time passing 16379 instead of the 16375 used by the focus branch.
                lcb stateFlow2 = activity.getViewModel().uiState;
                Object current3 = stateFlow2.getValue();
                while (true) {
                    SearchActivityViewModel.SearchUiState current4 = (SearchActivityViewModel.SearchUiState) current3;
                    SearchActivityViewModel.SearchUiState update2 = SearchActivityViewModel.SearchUiState.copy(current4,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            0,
                            null,
                            null,
                            false,
                            false,
                            false,
                            false,
                            false,
                            16379);
                    if (stateFlow2.f(current3, update2)) {
                        break;
                    }
                    current3 = stateFlow2.getValue();
                }
                return Unit.INSTANCE;
            case 4:
                Uri imagePath = (Uri) value;
                // A null Uri is dropped; otherwise the image goes to the activity's state holder,
                // not to the view model.
                if (imagePath != null) {
                    activity.getState().onImageSelected(imagePath);
                }
                return Unit.INSTANCE;
            default:
                // Every other eventType value lands here, and the filter is forwarded without a
                // null check.
                LicenseFilter filter = (LicenseFilter) value;
                activity.getViewModel().onEvent(new SearchActivityViewModel.SearchNavArgs.FilterSelected(filter));
                return Unit.INSTANCE;
        }
    }

    public final byte eventType;

    public final SearchActivity activity;
}
