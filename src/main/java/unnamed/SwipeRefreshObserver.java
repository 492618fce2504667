/*
 * Serves as two observer callbacks on a ListItem2, chosen by the mode byte. Mode 0 takes a Boolean
 * and sets the refreshing indicator of the swipe-refresh layout in the binding. Any other mode
 * submits a non-null list to the adapter.
 */
package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SwipeRefreshObserver implements Function1 {
    public final byte switching_field;
    public final ListItem2 owner;

    public SwipeRefreshObserver(ListItem2 listItem2, byte mode) {
        this.switching_field = mode;
        this.owner = listItem2;
    }

    @Override
    public final Object invoke(Object argument) {
        byte mode = this.switching_field;
        ListItem2 listItem2 = this.owner;
        switch (mode) {
            case 0:
                boolean booleanValue = ((Boolean) argument).booleanValue();
                listItem2.binding.getClass();
                ((SwipeRefreshLayout) listItem2.binding.host).setRefreshing(booleanValue);
                return Unit.INSTANCE;
            default:
                List list = (List) argument;
                list.getClass();
                // A null list fails at getClass and never reaches the adapter.
                listItem2.adapter.submitList(list);
                return Unit.INSTANCE;
        }
    }
}
