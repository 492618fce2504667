/*
 * A Compose modifier element that carries a callback run on dismissal.
 */
package unnamed

import androidx.compose.ui.Modifier

interface DismissListener : Modifier.Element {
    fun onDismiss()
}
