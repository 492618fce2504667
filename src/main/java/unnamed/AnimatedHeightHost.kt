package unnamed

import android.view.View
import android.view.ViewGroup

/**
 * Moves the speaker cards of the voice-over screen between the script box (NORMAL) and the
 * floating row above it (EXPANDED, while the keyboard is up). A screen without a floating row
 * (music) passes null: its inline decorations just hide while the prompt is expanded.
 */
class AnimatedHeightHost(
    private val chatBox: ViewGroup,
    private val floatingCards: View?,
    private val inlineCards: View,
) {
    enum class SheetState { NORMAL, EXPANDED }

    fun onSheetStateChanged(newState: SheetState, oldState: SheetState) {
        val expanded = newState == SheetState.EXPANDED
        floatingCards?.visibility = if (expanded) View.VISIBLE else View.GONE
        inlineCards.visibility = if (expanded) View.GONE else View.VISIBLE
        chatBox.requestLayout()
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
