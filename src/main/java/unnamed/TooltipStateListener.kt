/*
 * Contract with dismiss, plus a key-code handler that returns a Boolean.
 */
package unnamed

interface TooltipStateListener {
    fun dismiss()

    fun handleKey(keyCode: Int): Boolean
}
