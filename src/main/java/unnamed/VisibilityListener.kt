/*
 * Callback receiving a single boolean whenever the observed visibility changes.
 */
package unnamed

interface VisibilityListener {
    fun onVisibilityChanged(isVisible: Boolean)
}
