/*
 * A click listener that runs the stored no-argument action once on each click. The kind byte picks
 * a branch, but every branch ends by invoking the action, and kind 0 first reads a static field of
 * SearchActivity.
 */
package unnamed;

import android.view.View;

import com.daltarel.freepik.features.searcher.presentation.ui.SearchActivity;

public final class SearchClickListener implements View.OnClickListener {
    public final byte kind;
    public final NoArgFunction action;

    public SearchClickListener(NoArgFunction action, byte kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                int stable = SearchActivity.$stable;
                this.action.invoke();
                return;
            case 1:
                this.action.invoke();
                return;
            default:
                this.action.invoke();
                return;
        }
    }
}
