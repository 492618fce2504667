/*
 * Holds one process-wide, mutable StateProvider, null until something assigns it.
 */
package unnamed

object SharedState { @JvmField var provider: StateProvider? = null }
