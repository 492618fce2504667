package com.daltarel.freepik.features.tti.presentation.ui

import android.view.Gravity
import android.view.View
import android.widget.PopupMenu
import com.daltarel.freepik.R

/**
 * The options menu of a creation's page, opened from its toolbar's "more": the page's other
 * actions (download, move, info, report, delete) and its edit entry. The page listens
 * ([DetailActionListener], as MyCreationVideoDetailFragment does in the first commit): edit goes to
 * onEditClick, every other entry to onMenuItemClick, and it is told when the menu shows and closes.
 */
object CreationOptionsMenu {

    interface DetailActionListener : CreationTtiHost.Listener {
        fun onEditClick()

        fun onMenuItemClick(itemId: Int): Boolean
    }

    fun show(anchor: View, listener: DetailActionListener) {
        val popup = PopupMenu(anchor.context, anchor, Gravity.END)
        popup.menuInflater.inflate(R.menu.creation_detail_overflow_menu, popup.menu)
        popup.setOnMenuItemClickListener { item ->
            if (item.itemId == R.id.edit_item) {
                listener.onEditClick()
                true
            } else {
                listener.onMenuItemClick(item.itemId)
            }
        }
        popup.setOnDismissListener { listener.onOptionsDismissed() }
        popup.show()
        listener.onOptionsShown()
    }

    /**
     * The same menu for a page that has no edit (a picture's or an audio's page): each entry goes
     * to [onItem], the page's own handler of the item.
     */
    fun show(anchor: View, onItem: (Int) -> Boolean) {
        val popup = PopupMenu(anchor.context, anchor, Gravity.END)
        popup.menuInflater.inflate(R.menu.creation_detail_overflow_menu, popup.menu)
        popup.menu.removeItem(R.id.edit_item)
        popup.setOnMenuItemClickListener { item -> onItem(item.itemId) }
        popup.show()
    }
}
