/*
 * Declares a Modifier element that exposes a single onAction callback.
 */
package unnamed

import androidx.compose.ui.Modifier

interface ActionCallback : Modifier.Element {
    fun onAction()
}
