package unnamed

import android.content.Context
import android.graphics.drawable.InsetDrawable
import android.util.TypedValue
import android.view.View
import com.daltarel.freepik.R

/**
 * Popup menu with the search options, anchored to a view.
 *
 * @property callbacks Receives the selection of a search option.
 */
class SearchMenuPopup(
  context: Context,
  anchor: View,
  val callbacks: SearchOptionListener
) {

  val popupMenu = OptionsPopup(context, anchor, 0).apply {
    getMenuInflater().inflate(R.menu.search_options_menu, menu)

    // Set the inset and icon color for each menu icon
    menu?.apply {
      // Needed to show the optional icons within the pop-up menu
      s = true

      // Provides an `8dp` padding between the icons and text
      val inset = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 8f,
        context.resources.displayMetrics
      ).toInt()

      // Items without an icon are left untouched.
      for (item in l()) {
        item.icon?.let { icon ->
          item.iconTintList = context.getColorStateList(R.color.mc_text_foreground_1)
          // Insets only left and right. 8dp becomes pixels by density, e.g. 16 px at density 2.
          item.icon = InsetDrawable(icon, inset, 0, inset, 0)
        }
      }
    }

    // Each click is forwarded to callbacks, and their result is returned to the popup.
    menuItemClickListener = OptionsPopup.OnMenuItemClickListener { item -> callbacks.onMenuItemClick(item) }
  }

}
