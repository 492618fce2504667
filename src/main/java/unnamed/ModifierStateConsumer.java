/*
 * Routes three kinds of feed updates into a shared FeedViewBinder, picked by a byte id. Id 0 wraps
 * an item action into an intent for the view model, and id 1 drives the swipe-refresh spinner from
 * a Boolean. Any other id replaces the adapter's list. Each branch casts its argument without a
 * check, so the id and the argument type must match.
 */
package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.daltarel.freepik.core.platform.delegateadapter.SelectableDelegateAdapter;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ModifierStateConsumer implements Function1 {

    public final byte id;
    public final FeedViewBinder binder;

    public ModifierStateConsumer(FeedViewBinder feedViewBinder, byte b) {
        this.id = b;
        this.binder = feedViewBinder;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.id;
        FeedViewBinder feedViewBinder = this.binder;
        switch (b) {
            case 0:
                FeedItemAction event = (FeedItemAction) obj;
                feedViewBinder.getViewModel().handle(new FeedViewModel.Intent.ItemAction(event));
                return Unit.INSTANCE;
            case 1:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                Object refreshLayout = feedViewBinder.binding.child4;
                ((SwipeRefreshLayout) refreshLayout).setRefreshing(booleanValue);
                return Unit.INSTANCE;
            default:
                List displayItems = (List) obj;
                SelectableDelegateAdapter adapter = feedViewBinder.adapter;
                adapter.submitList(displayItems);
                // selectedPosition is set back to -1 after every submitted list, whatever was
                // selected before.
                adapter.selectedPosition = -1;
                return Unit.INSTANCE;
        }
    }
}
