package unnamed

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.MenuProvider
import com.daltarel.freepik.R

/** The host toolbar's menu: the credits, notifications and profile entries, each calling the screen's handler. */
class MainMenuProvider : MenuProvider {
    var onProfileClick: (() -> Unit)? = null
    var onCreditsClick: (() -> Unit)? = null
    var onNotificationsClick: (() -> Unit)? = null

    /** Set by the activity component when it builds the menu; it starts empty. */
    @JvmField
    var label: String? = null

    /** The inbox's unread count, shown on the notifications entry once the menu exists. */
    var unreadNotifications: Int = 0
        set(value) {
            field = value
            showUnread()
        }
    private var badge: TextView? = null

    /** The signed-in user's avatar, shown on the profile entry (its action view) once the menu exists; null shows the placeholder. */
    var avatar: String? = null
        set(value) {
            field = value
            showAvatar()
        }
    private var avatarView: ImageView? = null

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.main_menu, menu)
        // Taps on an action view do not reach onMenuItemSelected, so it forwards them itself.
        menu.findItem(R.id.notifications_item)?.actionView?.let { view ->
            view.setOnClickListener { onNotificationsClick?.invoke() }
            badge = view.findViewById(R.id.menuBadgeV)
            showUnread()
        }
        menu.findItem(R.id.navigation_profile)?.actionView?.let { view ->
            view.setOnClickListener { onProfileClick?.invoke() }
            avatarView = view as? ImageView
            showAvatar()
        }
    }

    private fun showAvatar() {
        val view = avatarView ?: return
        val url = avatar
        if (url == null) view.setImageResource(R.drawable.avatar_placeholder_01)
        else com.bumptech.glide.Glide.with(view).load(url).circleCrop().into(view)
    }

    /** Counts above 99 show "99+"; zero hides the badge (as the comments badge does). */
    private fun showUnread() {
        val badge = badge ?: return
        badge.text = if (unreadNotifications > 99) "99+" else unreadNotifications.toString()
        badge.visibility = if (unreadNotifications <= 0) View.GONE else View.VISIBLE
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean = when (menuItem.itemId) {
        R.id.navigation_profile -> { onProfileClick?.invoke(); true }
        R.id.credits -> { onCreditsClick?.invoke(); true }
        R.id.notifications_item -> { onNotificationsClick?.invoke(); true }
        else -> false
    }
}
