/*
 * Modifier node holding a PrefetchController, keyed by a fixed class-name string returned from
 * currentValue.
 */
package unnamed

import androidx.compose.ui.Modifier

class TraversablePrefetchNode(
    var state: PrefetchController
) : Modifier.Node(), KeyedModifierNode {

    override fun currentValue(): Any = name

    private val name = "androidx.compose.foundation.lazy.layout.TraversablePrefetchStateNode"
}
