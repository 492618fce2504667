/*
 * Function that passes an incoming value to the held result screen, chosen by kind. It wraps a
 * creator in a selected event for the model, sends a list to the adapter, or sets the swipe
 * layout's refreshing flag, and always returns the unit value.
 */
package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.List;

public final class StateConsumer2 implements UnaryFunction {
    public final ResultData target;
    public final byte kind;

    public StateConsumer2(ResultData target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        byte kind = this.kind;
        ResultData target = this.target;
        switch (kind) {
            case 0:
                target.getModel().onView(new CommunityEvents.Creator.Selected((CommunityCreatorView) value));
                return UnitValue.INSTANCE;
            case 1:
                target.adapter.submitList((List) value);
                return UnitValue.INSTANCE;
            default:
                {
                    // Unboxing throws NullPointerException on a null value and ClassCastException
                    // if the value is not a Boolean.
                    boolean isRefreshing = (Boolean) value;
                    ViewGroupBinding binding = target.binding;
                    ((SwipeRefreshLayout) binding.refreshLayout).setRefreshing(isRefreshing);
                    return UnitValue.INSTANCE;
                }
        }
    }
}
