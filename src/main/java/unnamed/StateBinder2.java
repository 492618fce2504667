/*
 * Feeds selector screen updates by tag: item events go to the view model, new lists to the
 * adapter, and a pair of counts into the action button label. All branches return Unit and fail
 * with NullPointerException on a null argument through getClass().
 */
package unnamed;

import com.google.android.material.button.MaterialButton;

import java.util.List;
import kotlin.Unit;

public final class StateBinder2 implements OneArgFunction {
    public final byte tag;
    public final SelectorFragment owner;

    public StateBinder2(SelectorFragment selectorFragment, byte kind) {
        this.tag = kind;
        this.owner = selectorFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Object unit = Unit.INSTANCE;
        byte kind = this.tag;
        SelectorFragment owner = this.owner;
        // Tag 0 carries an ItemEvent, 1 a List; any other tag carries a two-value pair of numbers.
        switch (kind) {
            case 0:
                ItemEvent event = (ItemEvent) obj;
                event.getClass();
                owner.getViewModel().onEvent(new SelectorViewModel.Event.OnItemEvent(event));
                return unit;
            case 1:
                List list = (List) obj;
                list.getClass();
                owner.adapter.submitList(list);
                return unit;
            default:
                Object[] objArr = new Object[2];
                ad9 pair = (ad9) obj;
                pair.getClass();
                // Both values are read as Number and narrowed to int, so any Number subtype is
                // accepted.
                int selectedCount = ((Number) pair.a()).intValue();
                int maxSelectable = ((Number) pair.b()).intValue();
                SelectorBinding selectorBinding = owner.binding;
                selectorBinding.getClass();
                MaterialButton materialButton = (MaterialButton) selectorBinding.actionButton;
                objArr[0] = Integer.valueOf(selectedCount);
                objArr[1] = Integer.valueOf(maxSelectable);
                // The two ints go, in pair order, as the format arguments of selector_apply_count;
                // for values 2 and 5 the array is [2, 5].
                materialButton.setText(owner.getString(com.daltarel.freepik.R.string.selector_apply_count, objArr));
                return unit;
        }
    }
}
