/*
 * Resolves a value from a StateFlowBuilder; Defaults exposes an empty PersistentMap.
 */
package unnamed

interface ServiceLocator {
	fun <T> resolve(builder: StateFlowBuilder<T>): T

	companion object Defaults {
		val defaultDispatcher: PersistentMap<Any, Any> =
			PersistentMap.EMPTY
	}
}
