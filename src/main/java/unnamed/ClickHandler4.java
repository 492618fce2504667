/*
 * One click listener serves ten different views, and it picks its behavior from the type byte.
 * Each branch of onClick casts the three stored objects to the types it expects, then forwards
 * them to callbacks, adapters or static helpers. The general constructor takes the type directly.
 * The other two constructors fix type 1 or 9 and place their arguments in the slots those branches
 * read. A type that does not match the objects passed only fails later, as a ClassCastException
 * when the view is clicked.
 */
package unnamed;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.RotateAnimation;

import androidx.recyclerview.widget.RecyclerView;

import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper;
import com.daltarel.freepik.features.checkout.presentation.model.PlanChangeView;
import com.daltarel.freepik.features.checkout.presentation.ui.adapter.PlanChangeViewAdapterDelegate;

import java.util.AbstractCollection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import kotlin.jvm.functions.Function2;

public final class ClickHandler4 implements View.OnClickListener {
    /**
     * Values 0 through 8 have their own case, and any other value falls to the default row branch.
     */
    public final byte type;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The caller must pass the objects in the order and types that the chosen branch casts them
     * to, because nothing is checked here.
     */
    public ClickHandler4(Object first, Object second, Object third, byte type) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * The fragment goes to third and the model to first, which differs from the parameter order
     * but matches the slots that case 1 reads.
     */
    public ClickHandler4(FormFragmentHost fragment, ItemModel model, DropdownBinding dropdownBinding) {
        this.type = (byte) 1;
        this.third = fragment;
        this.first = model;
        this.second = dropdownBinding;
    }

    /**
     * itemViewHolder is not stored, so only the model, binding and adapter reach the default
     * branch.
     */
    public ClickHandler4(RowModel model, RowAdapter.ViewHolder itemViewHolder, RowBinding binding, RowAdapter adapter) {
        this.type = (byte) 9;
        this.first = model;
        this.second = binding;
        this.third = adapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                FormFragmentActions itemData = (FormFragmentActions) this.first;
                String itemId = (String) this.second;
                FormFragmentHost viewModel = (FormFragmentHost) this.third;
                RegexMatcher regexMatcher = FormText.matcher;
                // Builds a single entry from the current step's title and the literal "Skip".
                LabeledItem labeledItem = new LabeledItem(viewModel.getCurrentStep().title, "Skip");
                // The one-element list is joined with blank-line separators through Formatter type
                // 3, giving the text that is submitted.
                String joined = CollectionUtils.joinToString(AdapterItems.listOf(labeledItem), "\n\n", null, null, new Formatter((byte) 3), 30);
                // The item leaves the open set before the submit callback runs, so the callback
                // already sees it closed.
                itemData.openIds.remove(itemId);
                itemData.onSubmit.invoke(joined);
                return;
            }
            case 1: {
                FormFragmentHost fragment = (FormFragmentHost) this.third;
                ItemModel item = (ItemModel) this.first;
                DropdownBinding binding = (DropdownBinding) this.second;
                String itemId = item.id;
                LinkedHashMap selections = fragment.selections;
                Integer index = fragment.currentIndex;
                // Selections are kept per step index, and a step's set is created lazily and
                // stored the first time it gets a selection.
                Object selected = selections.get(index);
                if (selected == null) {
                    selected = new LinkedHashSet<>();
                    selections.put(index, selected);
                }
                // toggles the item in the selection of the current step
                AbstractCollection collection = (LinkedHashSet) selected;
                // remove returns false when the id was absent, so only then is it added; clicking
                // the same item twice leaves the set as it was.
                if (!collection.remove(itemId)) {
                    collection.add(itemId);
                }
                // The view is refreshed only after the set has changed, so it shows the new state.
                FormFragmentActions.updateSelection(fragment, item, binding);
                return;
            }
            case 2: {
                ActionHandler actionHandler = (ActionHandler) this.first;
                ActionItem actionItem = (ActionItem) this.second;
                ActionState actionState = (ActionState) this.third;
                // The state's value is read at click time, not when the listener was built.
                actionHandler.onItemClick.invoke(actionItem, actionState.value);
                return;
            }
            case 3: {
                Integer num = (Integer) this.first;
                ActionHandler actionHandler2 = (ActionHandler) this.second;
                ActionItem actionItem2 = (ActionItem) this.third;
                // Any non-null number, including 0, takes the selected callback, and only null
                // takes the unselected one.
                if (num != null) {
                    actionHandler2.onSelectedClick.invoke(actionItem2);
                    return;
                } else {
                    actionHandler2.onUnselectedClick.invoke(actionItem2);
                    return;
                }
            }
            case 4:
                ((Function2) this.first).invoke((ProjectKey) this.second, (UserTag) this.third);
                return;
            case 5:
                DefaultInAppMessageViewWrapper.e((DefaultInAppMessageViewWrapper) this.first, (MessageData) this.second, (MessageListener) this.third, view);
                return;
            case 6: {
                ItemGridAdapter adapter = (ItemGridAdapter) this.first;
                ListItem listItem = (ListItem) this.second;
                RecyclerView.e0 holder = (ItemGridAdapter.ViewHolder) this.third;
                // The absolute adapter position is read at click time, so it reflects moves since
                // binding; RecyclerView gives -1 when the holder is not bound to a position.
                adapter.onItemClick.invoke(listItem, holder.getAbsoluteAdapterPosition());
                return;
            }
            case 7: {
                ItemListAdapter adapter = (ItemListAdapter) this.first;
                ListItem listItem = (ListItem) this.second;
                RecyclerView.e0 holder = (ItemListAdapter.ViewHolder) this.third;
                // Same as case 6, but for the list adapter and its holder type.
                adapter.onItemClick.invoke(listItem, holder.getAbsoluteAdapterPosition());
                return;
            }
            case 8:
                PlanChangeViewAdapterDelegate.ViewHolder.onPlanClick((PlanChangeViewAdapterDelegate.ViewHolder) this.first, (Payload) this.second, (PlanChangeView) this.third, view);
                return;
            default: {
                RowModel item2 = (RowModel) this.first;
                RowBinding binding2 = (RowBinding) this.second;
                RowAdapter rowAdapter = (RowAdapter) this.third;
                // Only title rows animate, and every row, title or not, reaches the click
                // callback.
                if (item2.type == RowType.TITLE.getValue()) {
                    // Rotates the icon 180 degrees about its own center, since pivot type 1 is
                    // relative to the view and 0.5 is half its width and height.
                    RotateAnimation rotateAnimation = new RotateAnimation(0.0f, 180.0f, 1, 0.5f, 1, 0.5f);
                    // Runs once for 300 ms. fillAfter is not set, so the icon returns to its
                    // starting angle when the animation ends.
                    rotateAnimation.setDuration(300L);
                    rotateAnimation.setRepeatCount(0);
                    rotateAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
                    binding2.expandIcon.startAnimation(rotateAnimation);
                }
                rowAdapter.onItemClick.invoke(item2);
                return;
            }
        }
    }
}
