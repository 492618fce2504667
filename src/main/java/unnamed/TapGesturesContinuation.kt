/*
 * Runs tap detection on an input host. One PressScope is created up front and shared by every
 * gesture. Each gesture is passed to handleTapGesture together with the tap, double-tap,
 * long-press and press callbacks.
 */
package unnamed

class TapGesturesContinuation(

    private val detectTapGestures: ComposeInputHost,

    private val onDoubleTap: (ChangeEvent) -> Unit,

    private val onLongPress: (ChangeEvent) -> Unit,

    private val onPress: suspend PressGestureScope.(ChangeEvent) -> Unit,

    private val onTap: (ChangeEvent) -> Unit

) {

    suspend fun run(scope: CoroutineScope) {

        val pressScope = PressScope(detectTapGestures)

        EachGestureHelper.forEachGesture(detectTapGestures) {

            TapGestureDetector.handleTapGesture(
                this,
                scope,
                pressScope,
                onDoubleTap,
                onLongPress,
                onPress,
                onTap
            )

        }

    }

}
