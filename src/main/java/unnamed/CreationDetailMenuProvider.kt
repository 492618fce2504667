/*
 * Builds the creation-detail toolbar menu and routes every item, whether it is chosen normally or
 * through its own action-view button, to hostMenuListener by item id. Four flags decide which
 * items show and what the comments badge reads. They take effect when onCreateMenu runs, or when
 * updateMenuItems is called after they change.
 */
package unnamed

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import com.daltarel.freepik.R
import com.google.android.material.button.MaterialButton

class CreationDetailMenuProvider() : MenuProviderCompat {

    var canManage = false
    var commentsAvailable = false
    var unreadCommentCount = 0
    var recreateAllowed = true

    /**
     * Must be set before any item or action-view button is clicked, since all clicks go through
     * it; reading it unset throws.
     */
    lateinit var hostMenuListener: MenuItemSelectionListener
    var menu: Menu? = null

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        return hostMenuListener.onMenuItemSelected(menuItem.itemId)
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.creation_detail_menu, menu)

        this.menu = menu

        updateMenuItems()

        // These items show custom buttons in their action views, and those buttons take the clicks
        // themselves, so each one forwards its own item id to the listener.
        menu.findItem(R.id.action_share_social)
            ?.actionView
            ?.findViewById<MaterialButton>(R.id.shareButton)
            ?.setOnClickListener { hostMenuListener.onMenuItemSelected(R.id.action_share_social) }
        menu.findItem(R.id.recreate_item)
            ?.actionView
            ?.findViewById<MaterialButton>(R.id.recreateButton)
            ?.setOnClickListener { hostMenuListener.onMenuItemSelected(R.id.recreate_item) }

        menu.findItem(R.id.comments_item)
            ?.actionView
            ?.findViewById<View>(R.id.commentsButton)
            ?.setOnClickListener { hostMenuListener.onMenuItemSelected(R.id.comments_item) }

        menu.findItem(R.id.more_item)
            ?.actionView
            ?.findViewById<View>(R.id.moreButton)
            ?.setOnClickListener { hostMenuListener.onMenuItemSelected(R.id.more_item) }
    }

    fun updateMenuItems() {
        // Does nothing until onCreateMenu has stored the menu.
        val menu = menu ?: return

        // Recreate needs both canManage and recreateAllowed; comments need canManage and
        // commentsAvailable; share and more need only canManage.
        menu.findItem(R.id.recreate_item)?.isVisible = canManage && recreateAllowed
        menu.findItem(R.id.action_share_social)?.isVisible = canManage

        menu.findItem(R.id.comments_item)?.apply {
            isVisible = canManage && commentsAvailable
            updateCommentsBadge(actionView, unreadCommentCount)
        }
        menu.findItem(R.id.more_item)?.isVisible = canManage
    }

    private fun updateCommentsBadge(view: View?, unreadCount: Int) {
        view?.let {
            val badge = it.findViewById<TextView>(R.id.commentsBadge)
            // Counts above 99 show as "99+" (150 gives "99+"), and zero or negative counts hide
            // the badge. The button's spoken description includes the count only when the count is
            // positive.
            badge?.text = if (unreadCount > 99) "99+" else unreadCount.toString()
            badge?.visibility = if (unreadCount <= 0) View.GONE else View.VISIBLE

            val context = it.context
            val commentsBtn = it.findViewById<View>(R.id.commentsButton)
            commentsBtn?.contentDescription = if (unreadCount > 0) {
                context.getString(R.string.accessibility_comments_unread, unreadCount)
            } else {
                context.getString(R.string.comments)
            }
        }
    }
}

/** The host's handler of a toolbar item, by item id; true when it handled the item. */
fun interface MenuItemSelectionListener {
    fun onMenuItemSelected(itemId: Int): Boolean
}
