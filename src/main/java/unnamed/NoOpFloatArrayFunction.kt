/*
 * Reads property a of its argument, discards the value and returns Unit.
 */
package unnamed

object NoOpFloatArrayFunction : Function1<dp7, Unit> {
    override fun invoke(value: dp7) {
        val ds = value.a
    }
}
