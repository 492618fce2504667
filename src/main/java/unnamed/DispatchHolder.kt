/*
 * Holds one ProcessingDataSource; every kind branch, including the else branch, assigns the same
 * source.
 */
package unnamed

class DispatchHolder(source: ProcessingDataSource, kind: Byte) {
	val source: ProcessingDataSource

	init {
		when (kind.toInt()) {
			1 -> this.source = source
			2 -> this.source = source
			3 -> this.source = source
			4 -> this.source = source
			else -> this.source = source
		}
	}
}
