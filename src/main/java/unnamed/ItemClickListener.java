/*
 * Relays a click in an adapter view. The clicked position picks a list item, whose value is
 * reported together with the field id. The view holder's current adapter position is reported
 * after that.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

public final class ItemClickListener implements AdapterView.OnItemClickListener {
    public final List items;
    public final ItemDelegateG listeners;
    public final ImagesFieldItem item;
    public final ItemDelegateG.ItemViewHolder viewHolderRef;

    public ItemClickListener(List items, ItemDelegateG listeners, ImagesFieldItem item, ItemDelegateG.ItemViewHolder viewHolderRef) {
        this.items = items;
        this.listeners = listeners;
        this.item = item;
        this.viewHolderRef = viewHolderRef;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // position indexes items directly, so the list must match the adapter's order; a position
        // out of range throws.
        ListItem listItem = (ListItem) items.get(position);
        ItemDelegateG itemDelegateG = listeners;
        itemDelegateG.onItemSelected.invoke(this.item.fieldId, listItem.value);
        // The adapter position is read at click time, not stored, so it reflects any moves since
        // the holder was bound.
        itemDelegateG.onPositionChanged.invoke(this.viewHolderRef.getAbsoluteAdapterPosition());
    }
}
