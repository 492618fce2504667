package unnamed

import android.view.GestureDetector
import android.view.MotionEvent
import com.daltarel.freepik.features.mycreations.presentation.ui.customview.TapToExpandCardLayout

/**
 * Gesture listener of a [TapToExpandCardLayout]: a single tap that lands on no interactive child
 * reports [TapToExpandCardLayout.onBlankTap].
 */
class BlankTapListener(private val layout: TapToExpandCardLayout) :
    GestureDetector.SimpleOnGestureListener() {

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        if (!layout.isTouchOnClickable(layout, e.rawX, e.rawY)) {
            layout.onBlankTap?.invoke()
        }
        return false
    }
}
