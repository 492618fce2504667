/*
 * Maps any size to a zero size, ignoring its input.
 */
package unnamed

import kotlin.jvm.internal.Lambda

object ZeroDurationFunction : Lambda<Size3>(1), (Size3) -> Size3 {
    override fun invoke(duration: Size3): Size3 =
        Size3(0L)
}
