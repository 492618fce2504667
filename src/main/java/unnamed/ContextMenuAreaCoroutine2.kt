/*
 * Suspending callable that sets the manager's B flag to false when invoked.
 */
package unnamed

import androidx.compose.foundation.text.selection.TextFieldSelectionManager

class ContextMenuAreaCoroutine2(private val manager: TextFieldSelectionManager) {

    suspend operator fun invoke() {
        manager.B = false
    }
}
