/*
 * Callback with one method, given a line's index, text and newline flag.
 */
package unnamed

interface LineConsumer {
	fun onLine(index: Int, line: String, includeNewline: Boolean)
}
