/*
 * A one-argument callback bound to a CommunityStylesFragment. With kind 0 it passes the received
 * List to the fragment's adapter through submitList. With any other kind it reads a Boolean and
 * sets the refreshing state of the SwipeRefreshLayout held in the binding's titleText field.
 */
package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.List;
import kotlin.Unit;

public final class ListRefreshCallback implements g55 {
    public final byte kind;
    public final CommunityStylesFragment owner;

    public ListRefreshCallback(CommunityStylesFragment communityStylesFragment, byte b) {
        this.kind = b;
        this.owner = communityStylesFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.kind;
        CommunityStylesFragment searchFragment = this.owner;
        switch (b) {
            case 0:
                List it = (List) obj;
                searchFragment.adapter.submitList(it);
                return Unit.INSTANCE;
            default:
                // The argument must be a non-null Boolean here, because unboxing null throws.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                ItemFormFieldSelectBinding itemFormFieldSelectBinding = searchFragment.binding;
                ((SwipeRefreshLayout) itemFormFieldSelectBinding.titleText).setRefreshing(booleanValue);
                return Unit.INSTANCE;
        }
    }
}
