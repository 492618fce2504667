/*
 * A Compose modifier node that only tracks whether it is attached, and prints itself as <tail>.
 */
package unnamed

import androidx.compose.ui.Modifier

class TailModifierNode : Modifier.Node() {
    var attached: Boolean = false

    override fun onAttach() {
        attached = true
    }

    override fun onDetach() {
        attached = false
    }

    override fun toString(): String = "<tail>"
}
