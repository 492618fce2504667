/*
 * Emits Unfocus for the given Focus; a null source does nothing.
 */
package unnamed

internal suspend fun InteractionSource?.emitFocusInteraction(it: FocusInteraction.Focus) {
        this?.emit(FocusInteraction.Unfocus(it))
    }
