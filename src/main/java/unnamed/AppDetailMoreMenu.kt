/*
 * Builds a popup with save and share rows from an inflated card layout and keeps the save row's
 * label and icon in step with a saved flag. The constructor inflates the layout, checks that the
 * required child views exist, and wraps the card in a focusable PopupWindow. It also wires the two
 * row clicks to the supplied callbacks. updateSaveState reads the save views stored in
 * PopupMenuViews, so it depends on the constructor having filled them first.
 */
package unnamed

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.viewbinding.ViewBindings

import com.daltarel.freepik.R
import com.google.android.material.card.MaterialCardView

import java.util.Objects

/**
 * Popup menu with the save and share actions of the app detail screen.
 */
internal class AppDetailMoreMenu(
    @JvmField val context: Context,
    @JvmField val listener: () -> Unit,
    @JvmField val appDetailState: () -> Unit,
) {

    /**
     * Holds the root card and the save icon and label, which updateSaveState casts back to their
     * widget types.
     */
    @JvmField val views: PopupMenuViews
    @JvmField val popupWindow: PopupWindow

    init {
        val view =
            LayoutInflater.from(context).inflate(R.layout.popup_app_detail_more_menu, null, false)

        // Error for a view that the inflated layout lacks
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        val saveIcon = ViewBindings.findChildViewById<View>(view, R.id.saveIcon) as ImageView? ?: throw missingView(R.id.saveIcon)
        val saveLabel = ViewBindings.findChildViewById<View>(view, R.id.saveLabel) as TextView? ?: throw missingView(R.id.saveLabel)
        val saveRow = ViewBindings.findChildViewById<View>(view, R.id.saveRow) as LinearLayout? ?: throw missingView(R.id.saveRow)
        // The share icon is only checked for presence, and no reference to it is kept.
        ViewBindings.findChildViewById<View>(view, R.id.shareIcon) as ImageView? ?: throw missingView(R.id.shareIcon)
        val shareRow = ViewBindings.findChildViewById<View>(view, R.id.shareRow) as LinearLayout? ?: throw missingView(R.id.shareRow)

        // The cast assumes the layout root is a MaterialCardView; any other root type throws
        // ClassCastException.
        val root = view as MaterialCardView
        views = PopupMenuViews()
        views.root = root
        views.saveIcon = saveIcon
        views.saveLabel = saveLabel

        // The final true makes the window focusable, so it takes key and touch focus while it is
        // shown.
        popupWindow = PopupWindow(Objects.requireNonNull(root), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        // Transparent background so that only the card itself is drawn
        popupWindow.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )
        // Make it dismissible when users tap anywhere outside the popup
        popupWindow.isOutsideTouchable = true

        // Save runs the listener (the save toggle); share runs the share action and closes the menu.
        saveRow.setOnClickListener { listener.invoke() }

        shareRow.setOnClickListener { appDetailState.invoke(); popupWindow.dismiss() }
    }

    /**
     * Switches the label and the bookmark drawable between states, so true shows the remove label
     * with the filled icon.
     */
    fun updateSaveState(isSaved: Boolean) {
        val labelRes =
            if (isSaved) R.string.app_detail_remove_from_saves else R.string.app_detail_save
        val views = views
        val saveLabel = views.saveLabel as TextView
        val saveIcon = views.saveIcon as ImageView
        saveLabel.setText(labelRes)
        saveIcon.setImageResource(
            if (isSaved) R.drawable.ic_bookmark_filled else R.drawable.ic_bookmark
        )
        // The saved state uses a fixed color, while the unsaved state resolves
        // colorOnSurfaceVariant from the context's theme.
        saveIcon.imageTintList =
            ColorStateList.valueOf(
                if (isSaved) {
                    context.getColor(R.color.mc_text_foreground_1)
                } else {
                    with(Preconditions2) { context.resolveThemeAttribute(R.attr.colorOnSurfaceVariant) }
                }
            )
    }

}
