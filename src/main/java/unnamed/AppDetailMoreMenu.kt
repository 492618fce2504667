package unnamed

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.daltarel.freepik.R
import com.google.android.material.card.MaterialCardView

import java.util.Objects

/**
 * Popup menu with the save and share actions of the app detail screen.
 */
internal class AppDetailMoreMenu(
    private val context: Context,
    private val listener: ContentPaddingSupplier,
    private val appDetailState: FlowShareLambda,
) {

    private val views: PopupMenuViews
    private val popupWindow: MoreMenuPopupWindow

    init {
        val view =
            LayoutInflater.from(context).inflate(R.layout.popup_app_detail_more_menu, null, false)

        // Error for a view that the inflated layout lacks
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        // Every required child must be present, or construction throws a NullPointerException that
        // names the missing resource.
        val saveIcon = findChildView(R.id.saveIcon, view) as ImageView? ?: throw missingView(R.id.saveIcon)
        val saveLabel = findChildView(R.id.saveLabel, view) as TextView? ?: throw missingView(R.id.saveLabel)
        val saveRow = findChildView(R.id.saveRow, view) as LinearLayout? ?: throw missingView(R.id.saveRow)
        // shareIcon is only checked for presence and is not stored.
        findChildView(R.id.shareIcon, view) as ImageView? ?: throw missingView(R.id.shareIcon)
        val shareRow = findChildView(R.id.shareRow, view) as LinearLayout? ?: throw missingView(R.id.shareRow)

        // The layout root must be a MaterialCardView, or this cast throws.
        val root = view as MaterialCardView
        views = PopupMenuViews()
        views.root = root
        views.saveIcon = saveIcon
        views.saveLabel = saveLabel

        popupWindow = MoreMenuPopupWindow(Objects.requireNonNull(root))
        // Transparent background so that only the card itself is drawn
        popupWindow.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )
        // Make it dismissible when users tap anywhere outside the popup
        popupWindow.isOutsideTouchable = true

        // Both rows pass the menu action id to the listener with a null second argument.
        saveRow.setOnClickListener { listener.onMenuItemSelected(R.id.action_save, null) }

        shareRow.setOnClickListener { listener.onMenuItemSelected(R.id.action_share, null) }
    }

    /**
     * Updates the label, icon and tint together so that all three match isSaved.
     */
    fun updateSaveState(isSaved: Boolean) {
        val labelRes =
            if (isSaved) R.string.app_detail_remove_from_saves else R.string.app_detail_save
        val views = views
        // These casts rely on init having stored both views.
        val saveLabel = views.saveLabel as TextView
        val saveIcon = views.saveIcon as ImageView
        saveLabel.setText(labelRes)
        saveIcon.setImageResource(
            if (isSaved) R.drawable.ic_bookmark_filled else R.drawable.ic_bookmark
        )
        saveIcon.imageTintList =
            ColorStateList.valueOf(
                if (isSaved) {
                    // The saved state uses a fixed color resource, while the unsaved state follows
                    // the theme attribute.
                    context.getColor(R.color.mc_text_foreground_1)
                } else {
                    context.getColorFromAttr(R.attr.colorOnSurfaceVariant)
                }
            )
    }

}
