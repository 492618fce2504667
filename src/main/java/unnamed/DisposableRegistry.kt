/*
 * Keeps a map whose values are single Disposable objects or lists of them; disposeAll calls
 * dispose on each of these and then empties the map.
 */
package unnamed

class DisposableRegistry : DisposableContainer {

    var isActive: Boolean = true
    var isPaused: Boolean = false
    var isReleased: Boolean = false

    val entries: ControlByteHashMap<Any, Any> = ControlByteHashMap()

    fun disposeAll() {
        entries.forEachValue { value ->
            // A value is either a single entry or a list of entries.
            if (value is MutableItemList<*>) {
                value.forEach { item ->
                    if (item is Disposable) {
                        item.dispose()
                    }
                }
            } else if (value is Disposable) {
                value.dispose()
            }
        }

        // This runs after the iteration, so the map is not changed while forEachValue walks it.
        entries.clear()
    }

}
