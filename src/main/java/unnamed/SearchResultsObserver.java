/*
 * Observer callback for a search screen. Kind 0 pushes a new result list into the holder's
 * adapter, and any other kind switches between the empty-state view and the results list.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class SearchResultsObserver implements OneArgFunction {
    public final SearchResultsHolder holder;
    public final byte kind;

    public SearchResultsObserver(SearchResultsHolder searchResultsHolder, byte b) {
        this.kind = b;
        this.holder = searchResultsHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.kind;
        SearchResultsHolder searchResultsHolder = this.holder;
        switch (b) {
            case 0:
                List list = (List) obj;
                // A null list fails here, before submitList is reached.
                list.getClass();
                searchResultsHolder.adapter.submitList(list);
                return UnitResult.INSTANCE;
            default:
                String str = (String) obj;
                // Only null-ness matters: any non-null string shows the empty state and hides the
                // list, and the text itself is not displayed here.
                if (str != null) {
                    searchResultsHolder.contentBinding.getClass();
                    ((LinearLayout) ((EmptyStateBinding) searchResultsHolder.contentBinding.emptyState).payload).setVisibility(View.VISIBLE);
                    searchResultsHolder.contentBinding.getClass();
                    ((RecyclerView) searchResultsHolder.contentBinding.recyclerView).setVisibility(View.GONE);
                } else {
                    // A null string hides the empty state and shows the list again.
                    searchResultsHolder.contentBinding.getClass();
                    ((LinearLayout) ((EmptyStateBinding) searchResultsHolder.contentBinding.emptyState).payload).setVisibility(View.GONE);
                    ((RecyclerView) searchResultsHolder.contentBinding.recyclerView).setVisibility(View.VISIBLE);
                }
                return UnitResult.INSTANCE;
        }
    }
}
