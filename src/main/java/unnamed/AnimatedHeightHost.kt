package unnamed

import android.view.View
import android.view.ViewGroup

/**
 * Moves the speaker cards of the voice-over screen between the script box (NORMAL) and the
 * floating row above it (EXPANDED, while the keyboard is up). A screen without a floating row
 * (music) passes null: its inline decorations just hide while the prompt is expanded.
 * [onStateChanged] is the screen's callback, told each new state (the video generator opens its
 * element selector from it, as the first commit passed it).
 */
class AnimatedHeightHost(
    private val chatBox: ViewGroup,
    private val floatingCards: View?,
    private val inlineCards: View,
    private val onStateChanged: ((SheetState) -> Unit)? = null,
) {
    enum class SheetState { NORMAL, EXPANDED }

    fun onSheetStateChanged(newState: SheetState, oldState: SheetState) {
        val expanded = newState == SheetState.EXPANDED
        floatingCards?.visibility = if (expanded) View.VISIBLE else View.GONE
        inlineCards.visibility = if (expanded) View.GONE else View.VISIBLE
        chatBox.requestLayout()
        // restoreState reapplies the same state: only a change is told.
        if (newState != oldState) onStateChanged?.invoke(newState)
    }

    /** Called on resume: without a selected model there are no cards to show in either place. */
    fun restoreState(state: SheetState, hasModel: Boolean) {
        onSheetStateChanged(state, state)
        if (!hasModel) floatingCards?.visibility = View.GONE
    }

    fun release() {
        floatingCards?.animate()?.cancel()
        inlineCards.animate().cancel()
    }
}
