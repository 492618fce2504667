/*
 * Callback contract: onMessage receives each text and onClose signals closing.
 */
package unnamed

interface Callback3 {
    fun onMessage(text: String)
    fun onClose()
}
