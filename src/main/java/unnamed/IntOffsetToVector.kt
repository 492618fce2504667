/*
 * Splits an i5c's packed value into two numbers and builds an hx from them.
 */
package unnamed

import kotlin.jvm.functions.Function1

public object IntOffsetToVector : Function1<i5c, hx> {
    override fun invoke(o: i5c): hx {
        val packed = o.a
        return hx(i5c.b(packed), i5c.c(packed))
    }
}
