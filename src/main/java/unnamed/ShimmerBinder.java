/*
 * One callback class serving three fragment observers, chosen by the type byte. Type 0 sends a
 * selected item to the view model as an event, 1 shows or hides the loading shimmer, and any other
 * value appends a list to the adapter. Each path returns Unit.
 */
package unnamed;

import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.List;
import kotlin.Unit;

public final class ShimmerBinder implements OneArgFunction {
    public final byte type;
    public final ContentFragment owner;

    public ShimmerBinder(ContentFragment owner, byte type) {
        super();
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object value) {
        ContentFragment fragment = this.owner;
        switch(this.type) {
            case 0: {
                ContentItem item = (ContentItem)value;
                ((ContentViewModel)fragment.viewModel.getValue()).onEvent(new ContentViewModel.Event.ItemSelected(item));
                return Unit.INSTANCE;
            }
            case 1: {
                boolean visible = (Boolean)value;
                // Assumes the fragment's binding is set; if it is null, this line throws.
                ContentBinding binding = fragment.binding;
                ViewVisibility.setVisible((ShimmerFrameLayout)((LoadingBinding)binding.loading).shimmer, visible);
                return Unit.INSTANCE;
            }
            default: {
                List list = (List)value;
                fragment.adapter.addDataToList(list);
                return Unit.INSTANCE;
            }
        }
    }
}
