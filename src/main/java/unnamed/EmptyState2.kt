/*
 * A StateBase typed with Any that declares no members of its own.
 */
package unnamed

internal class EmptyState2 : StateBase<Any>()
