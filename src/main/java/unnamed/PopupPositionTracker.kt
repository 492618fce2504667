package unnamed

import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive

/**
 * While the scope is active, checks on every frame whether the anchor of [popupLayout]
 * moved on screen and repositions the popup when it did.
 */
internal suspend fun CoroutineScope.trackPopupPosition(popupLayout: PopupLayout) {
    while (isActive) {
        // When an InfiniteAnimationPolicy is present, this endless per-frame loop is reported to
        // it, so the policy decides how the frame wait runs.
        val policy = currentCoroutineContext()[InfiniteAnimationPolicy]
        if (policy == null) {
            withFrameNanos { }
        } else {
            policy.onInfiniteOperation { withFrameNanos { } }
        }
        // A detached popup has no on-screen position to compare, so the frame is skipped.
        if (!popupLayout.isAttachedToWindow) continue

        // loc is the last known position and is overwritten in place by getLocationOnScreen. That
        // is why the old x and y must be read first.
        val loc = popupLayout.t
        val oldX = loc[0]
        val oldY = loc[1]
        popupLayout.d.getLocationOnScreen(loc)
        if (oldX != loc[0] || oldY != loc[1]) {
            popupLayout.f()
        }
    }
}
