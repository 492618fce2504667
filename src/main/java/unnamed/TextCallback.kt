/*
 * Single-method listener that delivers one String result to its caller.
 */
package unnamed

interface TextCallback {
    fun onResult(value: String)
}
