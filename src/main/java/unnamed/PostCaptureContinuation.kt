/*
 * Passes the result of owner's h, for POST_CAPTURE and the three modes, to oj0.b, then calls
 * completer.b with null.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class PostCaptureContinuation(
    val completer: l41.a,
    val owner: of1,
    val captureMode: Int,
    val flashMode: Int,
    val flashType: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val captureTasks = owner.h(listOf(of1.b.POST_CAPTURE), captureMode, flashMode, flashType, null)
        oj0.b(captureTasks)
        completer.b(null)
    }
}
