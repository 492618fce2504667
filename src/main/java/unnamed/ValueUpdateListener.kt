/*
 * A callback whose progress method by default reports the range with only the new value.
 */
package unnamed

fun interface ValueUpdateListener {
	fun onRangeChanged(min: Float, max: Float, value: Long)

	fun onProgressChanged(oldValue: Long, newValue: Long, min: Float, max: Float) =
		onRangeChanged(min, max, newValue)
}
