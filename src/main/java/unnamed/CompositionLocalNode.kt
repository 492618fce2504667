/*
 * A modifier node holding an optional Alignment and an active flag; handle ignores its arguments
 * and returns the node.
 */
package unnamed

import androidx.compose.ui.Modifier

import androidx.compose.ui.unit.Density

class CompositionLocalNode : Modifier.Node(), ActionHandler3 {

    var stateHolder: Alignment? = null

    var active: Boolean = false

    override fun handle(density: Density, value: Any?): Any? = this
}
