/*
 * Returns a coroutine body that calls F.c with velocity and true.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

fun z1b.scrollableWheelStoppedCoroutine(velocity: Long): suspend CoroutineScope.() -> Unit = {
    F.c(velocity, true)
}
