/*
 * Declares a cancel hook, with a shared do-nothing instance in Defaults.
 */
package unnamed

interface Cancellable {
	fun cancel()

	object Defaults {
		@JvmField
		val DEFAULT_VALUE: Cancellable = object : Cancellable {
			override fun cancel() {}
		}
	}
}
