/*
 * Callback receiving a result of any type along with a text string.
 */
package unnamed

interface ResultCallback15 {
    fun onResult(result: Any?, text: String)
}
