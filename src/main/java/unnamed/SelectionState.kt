/*
 * Mutable state fields with defaults, plus a helper that steps one index past either end of
 * state.i().
 */
package unnamed

class SelectionState {

	var index: Int = 0

	var depth: Int = 0

	var weight: Float = 0f

	var anchor: vm7.b? = null

	var expanded: Boolean = false

	companion object {
		@JvmStatic
		fun findAdjacentIndex(state: sn7, isVirtualizationEnabled: Boolean): Int {
			// When the flag is true, the result is the last element's index plus one; otherwise it
			// is the first element's index minus one.
			return if (isVirtualizationEnabled) {
				state.i().last().index + 1
			} else {
				state.i().first().index - 1
			}
		}
	}

}
