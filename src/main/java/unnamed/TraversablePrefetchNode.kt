package unnamed

class TraversablePrefetchNode(
    var state: PrefetchController
) : Modifier2.ModifierNode(), KeyedModifierNode {

    /**
     * Every instance returns the same fixed string, so all nodes share one key.
     */
    override fun currentValue(): Any = name

    private val name = "androidx.compose.foundation.lazy.layout.TraversablePrefetchStateNode"
}
