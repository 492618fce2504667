/*
 * Integer minimum and maximum functions, each wrapped in an IntCombiner.
 */
package unnamed

import kotlin.math.max as intMax
import kotlin.math.min as intMin

object IntMath {
    val min = IntCombiner(::intMin)

    val max = IntCombiner(::intMax)

}
