/*
 * Wraps an ErrorBottomSheet view as a single-value data holder.
 */
package unnamed

data class Sheet(val view: ErrorBottomSheet)
