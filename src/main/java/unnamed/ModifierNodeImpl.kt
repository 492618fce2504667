/*
 * A Modifier node that holds an optional observer and always reports NodeKey as its key.
 */
package unnamed

class ModifierNodeImpl : Modifier.Node(), ValueSource {

    var observer: AiHomeTableObserver? = null

    override fun getKey(): Any = NodeKey
}
