/*
 * Emits the one stored interaction into the given interaction source when run, suspending until
 * that emit returns.
 */
package unnamed

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource

class ClickableHoverEnterCoroutine(
    private val interactionSource: MutableInteractionSource,
    private val interaction: Interaction,
) {
    suspend fun run() {
        interactionSource.emit(interaction)
    }
}
