package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View
import com.google.android.material.tabs.TabLayout

/** Plays the short haptic ticks of the tab bars, on the view that was touched or selected. */
class HapticDriver(private val context: Context) {

    /** A light tick on [view], as for a selection change. */
    fun tick(view: View?) {
        (view ?: return).performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
    }

    /** A press on [view]. */
    fun press(view: View?) {
        (view ?: return).performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
    }
}

/** Ticks when a tab becomes selected. */
class HapticTabSelectedListener(private val driver: HapticDriver) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) = driver.tick(tab.view)

    override fun onTabUnselected(tab: TabLayout.Tab) = Unit

    override fun onTabReselected(tab: TabLayout.Tab) = Unit
}

/** Gives every tab of this bar a press feedback when it is touched; the touch still selects the tab. */
@SuppressLint("ClickableViewAccessibility")
fun TabLayout.applyTouchHaptics(driver: HapticDriver) {
    for (index in 0 until tabCount) {
        val tabView = getTabAt(index)?.view ?: continue
        tabView.setOnTouchListener { view, event ->
            if (event.actionMasked == MotionEvent.ACTION_DOWN) driver.press(view)
            false
        }
    }
}
