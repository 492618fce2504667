package unnamed

import com.daltarel.freepik.features.agent.presentation.ui.AgentShineTextView
import kotlin.jvm.internal.Ref.IntRef

/**
 * Drives the agent's working row: every 2600 ms the label fades out, moves to the next phrase of
 * [phrases] (shown with an ellipsis) and fades back in over 180 ms. [index] is shared with the
 * adapter that posted it.
 */
class TypingRunnable(
    private val label: AgentShineTextView,
    private val index: IntRef,
    private val phrases: List<String>,
) : Runnable {
    override fun run() {
        label.animate().alpha(0f).setDuration(180L).withEndAction {
            index.element = (index.element + 1) % phrases.size
            label.text = String.format("%s\u2026", phrases[index.element])
            label.animate().alpha(1f).setDuration(180L).start()
        }.start()
        label.postDelayed(this, 2600L)
    }
}
