/*
 * One-argument callback for a SearchByImageFragment, with behaviour chosen by the type byte. Type
 * 0, on true, needs the navigator to be set and replaces the view-model state with a copy. Type 1
 * selects and previews a non-null Uri. Type 2 submits a non-null list to the adapter. Type 3
 * previews the current image at a given index. Every other type shows an ApiError and replaces the
 * state with a copy. State replacements use a compare-and-set loop so that concurrent updates are
 * not lost.
 */
package unnamed;

import android.net.Uri;

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter2;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UiStateAction implements Function1 {
    public final byte type;
    public final SearchByImageFragment fragment;

    public UiStateAction(SearchByImageFragment p1, byte p2) {
        this.type = p2;
        this.fragment = p1;
    }

    @Override
    public final Object invoke(Object p1) {
        byte b = this.type;
        SearchByImageFragment v0 = this.fragment;
        switch (b) {
            case 0:
                if ((Boolean) p1) {
                    SearchNavigator vSearchNavigator = v0.navigator;
                    // An unset navigator ends this branch by throwing.
                    if (vSearchNavigator == null) {
                        ObjectUtilsKt.throwUninitialized("state");
                        throw null;
                    }
                    // Calling getClass throws NullPointerException if the launcher is null.
                    vSearchNavigator.launcher.getClass();
                    AtomicStateFlow stateFlow = v0.getViewModel().stateFlow;
                    Object current;
                    // Retry until the state update is applied atomically.
                    while (!stateFlow.compareAndSet(current = stateFlow.getValue(),
                            SearchByImageViewModel.SearchByImageUiState.copy((SearchByImageViewModel.SearchByImageUiState) current, null, null, 0, false, false, null, 1919))) {}
                }
                return Unit.INSTANCE;
            case 1:
                Uri uri = (Uri) p1;
                if (uri != null) {
                    SearchByImageViewModel.selectImage(v0.getViewModel(), uri, 2);
                    // Preview starts at position 0 for a newly chosen image.
                    v0.showPreview(uri, 0);
                }
                return Unit.INSTANCE;
            case 2:
                List list = (List) p1;
                if (list != null) {
                    DelegateAdapter2 dv = v0.adapter;
                    dv.submitList(list);
                    // The fragment is set as the adapter's listener after the list is submitted.
                    dv.listener = v0;
                }
                return Unit.INSTANCE;
            case 3:
                int intValue = (Integer) p1;
                Uri uri2 = ((SearchByImageViewModel.SearchByImageUiState) v0.getViewModel().state.source.getValue()).imageUri;
                if (uri2 == null) {
                    // Falls back to Uri.EMPTY so showPreview never receives null when no image is
                    // selected yet.
                    uri2 = Uri.EMPTY;
                }
                v0.showPreview(uri2, intValue);
                return Unit.INSTANCE;
            default:
                ApiError apiError = (ApiError) p1;
                if (apiError != null) {
                    v0.showFailure(apiError);
                    AtomicStateFlow errorStateFlow = v0.getViewModel().stateFlow;
                    Object value;
                    // Same retry loop as type 0, but with a different set of copy flags; the
                    // update is skipped entirely for a null error.
                    while (!errorStateFlow.compareAndSet(value = errorStateFlow.getValue(),
                            SearchByImageViewModel.SearchByImageUiState.copy((SearchByImageViewModel.SearchByImageUiState) value, null, null, 0, false, false, null, 1535))) {}
                }
                return Unit.INSTANCE;
        }
    }
}
