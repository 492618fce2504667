/*
 * Builds a square size from the display's longer pixel side through mf3.a. For example, a
 * 1080×2400 display passes 2400, giving j3b of that value twice. Factories are equal when their
 * contexts are equal, which matches hashCode.
 */
package unnamed

import android.content.Context

class BitmapPoolFactory(val context: Context) : r3b {
    override fun equals(other: Any?): Boolean = this === other || other is BitmapPoolFactory && context == other.context

    override fun hashCode(): Int = context.hashCode()

    // Uses the larger display side for both dimensions.
    override fun b(options: al9): Any = context.resources.displayMetrics.run { maxOf(widthPixels, heightPixels) }.let { mf3.a(it) }.let { j3b(it, it) }
}
