/*
 * Lets a listener react to hide and show events, one method each.
 */
package unnamed

interface StateCallbacks {
    fun onHide()
    fun onShow()
}
