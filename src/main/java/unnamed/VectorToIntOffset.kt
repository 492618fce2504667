/*
 * Packs hx fields a and b with web.a into an i5c.
 */
package unnamed

import kotlin.jvm.functions.Function1

public object VectorToIntOffset : Function1<hx, i5c> {
    override fun invoke(o: hx): i5c {
        val packed = web.a(o.a, o.b)
        return i5c(packed)
    }
}
