/*
 * Declares the operations a composer offers for building and updating a tree of groups and nodes:
 * start and end calls for plain, restart, replace and movable groups and for nodes, reading and
 * updating slot values, checking values against stored ones, and recording scopes, used values and
 * side effects. Some checks have default bodies that delegate to other members, and the companion
 * holds a shared marker for an empty slot.
 */
package unnamed

interface ComposerApi {
    /**
     * Folds the 64-bit key hash to an Int with Long.hashCode, which combines its high and low
     * halves.
     */
    fun keyHashCode(): Int = currentKeyHash().hashCode()

    fun changed(value: Boolean): Boolean = changed(value)

    fun changed(value: Float): Boolean = changed(value)

    fun changed(value: Int): Boolean = changed(value)

    fun changed(value: Long): Boolean = changed(value)

    /**
     * Checks an instance through the Any? overload of changed, with no separate primitive path.
     */
    fun changedInstance(value: Any?): Boolean = changed(value)

    fun recordScope(scope: ProvidedScope)

    fun skipToGroupEnd()

    fun recordSideEffect(effect: () -> Unit)

    fun endNode()

    fun groupToken(): GroupHandle.Token

    fun <T> consume(key: LocalKey): T

    fun endGroup()

    fun startNode()

    /**
     * The abstract overload that changedInstance delegates to.
     */
    fun changed(value: Any?): Boolean

    fun startGroup(key: Int)

    fun <V, T> apply(value: V, block: (T, V) -> Unit)

    fun isInserting(): Boolean

    fun setEnabled(enabled: Boolean)

    fun startRestartGroup(key: Int): GroupHandle

    fun isSkipping(): Boolean

    fun applier(): NodeApplier<*>

    fun currentKeyHash(): Long

    fun parentContext(): ParentContext

    fun composition(): CompositionHandle

    fun useNode()

    fun shouldExecute(flags: Int, changed: Boolean): Boolean

    fun updateValue(value: Any?)

    fun endReplaceGroup()

    fun currentScope(): RecomposeHandle

    fun endDefaults()

    fun startReplaceGroup(key: Int)

    fun nextSlot(): Any?

    fun <T> createNode(factory: () -> T)

    fun recordUsed(value: Any?)

    fun startMovableGroup(key: Int, dataKey: Any?)

    fun endMovableGroup()

    companion object {
        // Marker for a slot that holds no value.
        val Empty: Any = object {
            // Gives the marker a readable name when a slot is printed or logged.
            override fun toString(): String = "Empty"
        }
    }
}
