/*
 * Function object that ignores its numeric argument and returns 0.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class ReturnZeroFunction(arity: Int) : Lambda<Int>(arity), Function1<Number, Int> {
  override fun invoke(value: Number): Int {
    value.toInt()
    return 0
  }

  companion object {
    /**
     * Shared single-argument instance.
     */
    @JvmField
    val INSTANCE = ReturnZeroFunction(1)
  }
}
