/*
 * Gives one shared StateHolder built with 0, and a new null-started holder on each call.
 */
package unnamed

public val emptyHolder: StateHolder<Any> = StateHolder(0)

public fun <E> holderOf(): StateHolder<E> = StateHolder(null)
