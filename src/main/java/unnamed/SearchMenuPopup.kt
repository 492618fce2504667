package unnamed

import android.content.Context
import android.graphics.drawable.InsetDrawable
import android.util.TypedValue
import android.view.View
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.PopupMenu
import com.daltarel.freepik.R

/**
 * Popup menu with the search options, anchored to a view.
 *
 * @property callbacks Receives the search category of the selected option.
 */
class SearchMenuPopup(
  context: Context,
  anchor: View,
  val callbacks: (IconType) -> Unit
) {

  val popupMenu = PopupMenu(context, anchor, 0).apply {
    menuInflater.inflate(R.menu.search_options_menu, menu)

    // Set the inset and icon color for each menu icon
    (menu as? MenuBuilder)?.apply {
      // Needed to show the optional icons within the pop-up menu
      setOptionalIconsVisible(true)

      // Provides an `8dp` padding between the icons and text
      val inset = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 8f,
        context.resources.displayMetrics
      ).toInt()

      // Items without an icon are left untouched.
      for (item in visibleItems) {
        item.icon?.let { icon ->
          item.iconTintList = context.getColorStateList(R.color.mc_text_foreground_1)
          // Insets only left and right. 8dp becomes pixels by density, e.g. 16 px at density 2.
          item.icon = InsetDrawable(icon, inset, 0, inset, 0)
        }
      }
    }

    // Each click reports the item's category to callbacks. Item ids that are not recognized fall
    // back to Resources. The click is always reported as handled.
    setOnMenuItemClickListener { item ->
      val result = when (item.itemId) {
        R.id.resources_category -> IconType.Resources
        R.id.photo_category -> IconType.Photo
        R.id.vector_category -> IconType.Vector
        R.id.video_category -> IconType.Video
        R.id.psd_category -> IconType.Psd
        R.id.icon_category -> IconType.Icon
        R.id.templates_category -> IconType.Template
        R.id.mockups_category -> IconType.Mockups
        else -> IconType.Resources
      }
      callbacks(result)
      true
    }
  }

}
