/*
 * Declares the operations a composition scope exposes: enabling, starting and stopping, running
 * code within another scope, setting content, tracking state, applying changes and disposal, with
 * no implementation given.
 */
package unnamed

interface ViewCompositionScope : xa2 {
    val isEnabled: Boolean

    fun remove(action: Any)

    fun start()

    fun stop()

    fun setValue(changes: Any)

    fun <R> runIn(provider: ViewCompositionScope, parentProvider: Int, recompute: () -> R): R

    fun dispose()

    fun registerObserver(handler: az7)

    fun getIsActive(): Boolean

    fun setContent(key: (ja2, Int) -> Unit)

    fun recordUsage(state: eba)

    fun wrapState(state: vza): vza

    fun hasChanges(effect: Set<Any>): Boolean

    fun applyChanges(nodes: ArrayList<Any>)

    fun addListener(handler: i33)

    fun flush()

    fun reset()
}
