/*
 * Handles clicks for SearchActivity: type 0 opens a popup menu anchored on the clicked view, and
 * any other type opens the image selector. In both cases, the chosen action is sent back to the
 * activity through an action object built with its own type byte.
 */
package unnamed;

import android.view.View;

import com.daltarel.freepik.features.searcher.presentation.ui.SearchActivity;

public final class SearchActivityClickListener implements View.OnClickListener {

    public final byte type;    // 0 = popup menu, otherwise image selector
    public final SearchActivity activity;

    public SearchActivityClickListener(SearchActivity activity, byte type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onClick(View it) {
        switch (type) {
            case 0 -> {
                int i = SearchActivity.DEFAULT_VIEW_ID;
                it.getClass();
                // The popup is anchored to the clicked view, and its menu selections go to
                // SearchMenuAction with type 6.
                new SearchMenuPopup(activity, it, new SearchMenuAction(activity, (byte) 6))
                        .popupMenu.show();
            }
            default -> {
                int i = SearchActivity.DEFAULT_VIEW_ID;
                // The selector reads the activity's current state, and its results go to
                // SearchImageSelectorAction with type 4.
                SearchNavigator.showImageSelector(activity.getState(), new SearchImageSelectorAction(activity, (byte) 4));
            }
        }
    }
}
