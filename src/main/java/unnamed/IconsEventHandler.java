/*
 * Handles two kinds of callbacks for AuthorsIconsFragment, chosen by the eventType byte fixed at
 * construction. Type 0 takes a Boolean. When it is true, the handler opens a DownloadingFragment
 * for the icon held by the view model. It then replaces the view model's UiState with a copy,
 * retrying until f accepts the swap. Every other type takes a List, which is submitted to the
 * fragment's adapter, and the fragment is then registered as the adapter's listener.
 */
package unnamed;

import androidx.fragment.app.FragmentManager;

import com.daltarel.freepik.features.icons.presentation.model.IconView;

import java.util.List;
import kotlin.Unit;

public final class IconsEventHandler implements g55 {
    public IconsEventHandler(AuthorsIconsFragment fragment, byte eventType) {
        this.eventType = eventType;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        AuthorsIconsFragment fragment = this.fragment;
        byte eventType = this.eventType;
        switch (eventType) {
            case 0:
                // Unboxing means a null value throws NullPointerException; false returns Unit
                // without touching the UI or state.
                if (((Boolean) value).booleanValue()) {
                    IconView iconView = fragment.getViewModel().iconView;
                    // getClass() acts only as a null check, so a missing iconView fails here
                    // before the cast.
                    iconView.getClass();
                    ResourceActionsView actionsView = (ResourceActionsView) (Object) iconView;
                    // The fragment manager comes from adapterRef; if it was never set, the else
                    // branch ends in throw null and the dialog and both state updates are skipped.
                    ScreenState screenState = fragment.adapterRef;
                    if (screenState != null) {
                        FragmentManager fm = screenState.fragmentManager;
                        // The source path "/author-page" and the resource, image, type and author
                        // fields are passed in from the icon view; the remaining arguments are
                        // null and 448, passed as given.
                        DownloadingFragment downloadingFragment = DownloadingFragment.Factory.newInstance(
                                "/author-page",
                                actionsView.resourceId,
                                actionsView.imageUrl,
                                actionsView.type,
                                actionsView.authorId,
                                actionsView.author,
                                null,
                                null,
                                null,
                                448
                        );
                        // The fragment's own tag is used as the transaction tag when showing the
                        // dialog.
                        downloadingFragment.show(fm, downloadingFragment.getTag());
                        lcb uiState = fragment.getViewModel().uiState;
                        Object current;
                        Object update2;
                        // Retry until the state update is applied atomically.
                        do {
                            // Each pass re-reads the current value and builds a fresh copy, so a
                            // value changed by another writer is never overwritten with a stale
                            // copy.
                            current = uiState.getValue();
                            update2 = AuthorIconsViewModel.UiState.copy(
                                    (AuthorIconsViewModel.UiState) current,
                                    false, null, null, false, false, null, null, 895
                            );
                        } while (!uiState.f(current, update2));
                    } else {
                        ObjectUtilsKt.throwUninitialized("state");
                        throw null;
                    }
                    // The same copy is built and swapped again in a separate loop once the dialog
                    // has been shown.
                    lcb uiState3 = fragment.getViewModel().uiState;
                    Object current3;
                    Object update4;
                    do {
                        current3 = uiState3.getValue();
                        update4 = AuthorIconsViewModel.UiState.copy(
                                (AuthorIconsViewModel.UiState) current3,
                                false, null, null, false, false, null, null, 895
                        );
                    } while (!uiState3.f(current3, update4));
                }
                return Unit.INSTANCE;
            default:
                // The cast to List runs without a type check; a value of any other type throws
                // ClassCastException.
                List itemList = (List) value;
                // A null list is ignored, and the listener is then not assigned either.
                if (itemList != null) {
                    ResourceAdapter adapter = fragment.adapter;
                    adapter.submitList(itemList);
                    // The listener is set after submitList, so the fragment receives adapter
                    // callbacks for the new list.
                    adapter.listener = fragment;
                }
                return Unit.INSTANCE;
        }
    }

    public final byte eventType;

    public final AuthorsIconsFragment fragment;
}
