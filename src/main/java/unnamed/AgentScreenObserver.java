/*
 * Single-argument callback that applies observed agent-history values to the screen held by an
 * AgentHistoryBinder, with the byte type choosing one of four handlers. Type 0 redraws the
 * loading, list, error and footer views from a (list, query, selection) triple. Type 1 rewrites
 * the bulk-delete count text. Type 2 shows the ban sheet at most once and reports it. Any other
 * type asks the view model to delete a conversation. Every handler reaches views, adapter,
 * fragment and view model through the same binder, so they all act on one screen.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.daltarel.freepik.R;
import com.daltarel.freepik.features.agent.presentation.ui.AgentHistoryBinder;
import com.daltarel.freepik.features.agent.presentation.ui.AgentHistoryFragmentViewModel;

import java.util.List;
import java.util.Set;
import kotlin.Unit;

public final class AgentScreenObserver implements OneArgFunction {
    public final AgentHistoryBinder fragment;
    public final byte type;

    public AgentScreenObserver(AgentHistoryBinder screen, byte type) {
        this.type = type;
        this.fragment = screen;
    }

    private void handleStateChange(Triple triple)
    {
        var rv = fragment;
        var views = rv.views;
        // A null list shows the loading view and hides both the list and the error view. An empty
        // list hides the list and shows the error view. A non-empty list shows only the list.
        var data = (List) triple.getFirst();
        var query = (String) triple.getSecond();
        var selected = (Set) triple.getThird();
        views.loadingView.setVisibility(data == null ? View.VISIBLE : View.GONE);
        // The adapter still receives a list while data is null, built from the empty list and the
        // current selection.
        List items = data == null ? EmptyList.INSTANCE : data;
        rv.adapter.submitList(EnumEntriesKt.toUiItems(items, selected, 12));
        var isDataAvailable = data != null && !data.isEmpty();
        var emptyState = data != null && data.isEmpty();
        views.list.setVisibility(isDataAvailable ? View.VISIBLE : View.GONE);
        views.errorView.setVisibility(emptyState ? View.VISIBLE : View.GONE);
        // An empty query picks the plain empty-history text and any other query the
        // search-specific one. Query must not be null here.
        views.footerText.setText(query.length() == 0 ? R.string.agent_history_empty : R.string.agent_history_search_empty);
    }

    private Unit handleSelectionChanges(int count) {
        var rv = fragment;
        rv.views.statusText.setText(rv.fragment.getString(R.string.agent_bulk_delete_action, count));
        return Unit.INSTANCE;
    }

    private Unit handleUserBan(ApiError.UserBanned event) {
        var rv = fragment;
        FragmentManager fm = rv.fragment.getChildFragmentManager();
        // A null event or the one-letter check on the child FragmentManager ends the call early,
        // and the view model is not told the dialog was shown.
        if (event == null || fm.P()) {
            return Unit.INSTANCE;
        }
        // The tag lookup keeps a second ban sheet from being stacked. The view model is still told
        // the dialog was shown when one already exists.
        if (fm.F("UserBannedBottomFragment") == null) {
            var message = event.message;
            var banType = event.banType;
            var reason = event.reason;
            var endsAt = event.endsAt;
            var sheet = new UserBannedBottomFragment();
            Bundle bundle = BundleHelper.withString("freepik:message", message);
            // A missing ban type is stored as a null string argument rather than left out of the
            // bundle.
            bundle.putString("freepik:ban_type", banType != null ? banType.getValue() : null);
            bundle.putString("freepik:reason", reason);
            bundle.putString("freepik:ends_at", endsAt);
            sheet.setArguments(bundle);
            sheet.show(fm, "UserBannedBottomFragment");
        }

        rv.viewModel.onAction(AgentHistoryFragmentViewModel.AgentAction.BanDialogShown.INSTANCE);
        return Unit.INSTANCE;
    }

    private Unit handleDeleteConfirmation(AgentItem item) {
        fragment.viewModel.onAction(new AgentHistoryFragmentViewModel.AgentAction.DeleteConversation(item.id));
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object value) {
        // Each case casts the input to the type its handler expects, so a mismatched type and
        // value throws ClassCastException. The result is always Unit.
        switch (type) {
            case 0:
                handleStateChange((Triple) value);
                break;
            case 1:
                handleSelectionChanges((int) value);
                break;
            case 2:
                handleUserBan((ApiError.UserBanned) value);
                break;
            default:
                handleDeleteConfirmation((AgentItem) value);
                break;
        }
        return Unit.INSTANCE;
    }
}
