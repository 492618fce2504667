/*
 * Callback bound to an agent history fragment, with one of two behaviors chosen by kind. Kind 0
 * sends a search string to the fragment's view model as a Search event. Any other kind takes a
 * pair of a history list and a query and redraws the screen from it. It toggles the shimmer, list
 * and empty-state views, refreshes the adapter and picks the empty-state message.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.daltarel.freepik.R;
import com.daltarel.freepik.features.agent.presentation.ui.AgentHistoryContract;
import com.daltarel.freepik.features.agent.presentation.ui.AgentHistoryFragment;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AgentHistoryObserver implements Function1 {
    /**
     * Only 0 selects the search branch; every other value takes the render branch.
     */
    public final byte kind;
    public final AgentHistoryFragment fragment;
    public AgentHistoryObserver(AgentHistoryFragment receiver, byte kind) {
        this.fragment = receiver;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        switch (this.kind) {
            case 0: {
                String it = (String) arg;
                fragment.getViewModel().onEvent(new AgentHistoryContract.UiEvent.Search(it));
                return Unit.INSTANCE;
            }

            default: {
                // A null list shows only the shimmer, an empty list shows only the empty state,
                // and a non-empty list shows only the history list.
                Pair state = (Pair) arg;
                List histories = (List) state.component1();
                String query = (String) state.component2();

                // When histories is null the adapter is given an empty list, so the previously
                // shown items are replaced.
                BottomSheetBinding h = fragment.binding;
                ((ShimmerFrameLayout) h.shimmer).setVisibility(histories == null ? View.VISIBLE : View.GONE);

                ((AgentHistoryAdapter) fragment.adapter.getValue())
                        .submitList(HistoryItemMapper.toItems(histories == null ? EmptyList.INSTANCE : histories));

                BottomSheetBinding h2 = fragment.binding;
                ((RecyclerView) h2.historyList).setVisibility(histories != null && !histories.isEmpty() ? View.VISIBLE : View.GONE);

                BottomSheetBinding h3 = fragment.binding;
                ((LinearLayout) h3.emptyState).setVisibility(histories != null && histories.isEmpty() ? View.VISIBLE : View.GONE);

                // An empty query selects the generic empty text and any other query selects the
                // search-specific one; query is dereferenced here, so it must not be null.
                BottomSheetBinding h4 = fragment.binding;
                ((TextView) h4.emptyText).setText(query.length() == 0 ? R.string.agent_history_empty : R.string.agent_history_search_empty);

                return Unit.INSTANCE;
            }
        }
    }
}
