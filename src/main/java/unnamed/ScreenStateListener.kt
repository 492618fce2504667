/*
 * Implemented by objects that react to a screen being shown, dismissed or reset.
 */
package unnamed

interface ScreenStateListener {
    fun onShow()

    fun onDismiss()

    fun onReset()
}
