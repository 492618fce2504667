/*
 * Publishes its nullable value, unchanged, under SemanticsKeys.TEXT whenever semantics are
 * applied.
 */
package unnamed

import androidx.compose.ui.Modifier

class StringSettingItem : Modifier.Node(), StateListener2 {

    var value: String? = null

    override fun applySemantics(receiver: DrawState) {
        val x = value
        receiver.set(SemanticsKeys.TEXT, x)
    }
}
