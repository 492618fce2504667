/*
 * Runs the press handler in the given press scope at the second down's position.
 */
package unnamed

import androidx.compose.ui.geometry.Offset

suspend fun tapPressContinuation(
    onPress: suspend PressGestureScope.(Offset) -> Unit,
    pressScope: PressGestureScopeImpl,
    secondDown: PointerInputChange,
) {
    onPress(pressScope, secondDown.position)
}
