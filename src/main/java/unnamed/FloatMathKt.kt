package unnamed

import kotlin.math.ceil

/**
 * Float to Int ceiling
 */
fun Float.ceilToInt(): Int = Math.round(ceil(this))
