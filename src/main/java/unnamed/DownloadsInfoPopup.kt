/*
 * Shows a focusable popup beside a view telling how many uses remain, read from the provider's
 * remainingUses. A new popup is inflated on each call, its text comes from a plural resource, and
 * its close icon dismisses it.
 */
package unnamed

import android.graphics.Point
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import com.daltarel.freepik.R

class DownloadsInfoPopup(
    private val provider: ParsedQuery
) {

    fun showDownloadsInfo(view: View) {

        val popupView = LayoutInflater.from(view.context)
            .inflate(R.layout.popup_downloads_info, null)

        val popupWindow = PopupWindow(
            popupView,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        )

        // The same count both picks the plural form and fills its format argument.
        val with = provider.remainingUses
        val qty = provider.remainingUses

        popupView.findViewById<TextView>(R.id.downloadsInfoTv).text =
            popupView.context.resources.getQuantityString(
                R.plurals.ai_uses_left,
                with,
                qty
            )

        popupView.findViewById<ImageView>(R.id.closeIv).setOnClickListener {
            popupWindow.dismiss()
        }

        val location = IntArray(2)
        view.getLocationOnScreen(location)

        // Coordinates are absolute on screen: for a view at x=400 that is 100 wide, popupX is
        // 400-250=150, and popupY lies 1.4 view heights below the view's top.
        val popupX = location[0] - (view.width * 2.5).toInt()
        val popupY = location[1] + (view.height * 1.4).toInt()

        val popupPosition = Point(popupX, popupY)

        popupWindow.showAtLocation(
            view,
            Gravity.NO_GRAVITY,
            popupPosition.x,
            popupPosition.y
        )

    }
}
