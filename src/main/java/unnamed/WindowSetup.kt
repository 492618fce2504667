package unnamed

import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding

object WindowSetup {
    @JvmStatic
    fun setupEdgeToEdge(activity: ComponentActivity) = activity.enableEdgeToEdge()

    /**
     * Pads [view] by the system bar insets on the sides named in [sides]: 1 left, 2 top, 4 right,
     * 8 bottom.
     */
    @JvmStatic
    fun applyInsets(sides: Int, view: View) {
        val left = view.paddingLeft; val top = view.paddingTop
        val right = view.paddingRight; val bottom = view.paddingBottom
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.updatePadding(
                left = left + if (sides and 1 != 0) bars.left else 0,
                top = top + if (sides and 2 != 0) bars.top else 0,
                right = right + if (sides and 4 != 0) bars.right else 0,
                bottom = bottom + if (sides and 8 != 0) bars.bottom else 0,
            )
            insets
        }
    }
}
