/*
 * A Compose modifier node that keeps a nullable layout-change listener.
 */
package unnamed

import androidx.compose.ui.Modifier

internal class SettingsState : Modifier.Node() {
    var state: LayoutChangeListener? = null
}
