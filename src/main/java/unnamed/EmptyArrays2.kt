package unnamed

internal object EmptyArrays2 {
	/**
	 * Runs once, on first access to this object; the set is built and then dropped.
	 */
	init {
		// the instance is not kept
		IntHashSet(capacity = 0)
	}

	val EMPTY_INTS: IntArray = IntArray(0)
}
