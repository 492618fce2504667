/*
 * The predicate is true only when the recomposer state is ShutDown.
 */
package unnamed

val isShutDown: suspend (Recomposer.RecomposerState) -> Boolean =
    { it == Recomposer.RecomposerState.ShutDown }
