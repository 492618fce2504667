/*
 * Listener told about new state values and loading starting or stopping.
 */
package unnamed

interface VisibilityListener2 {
    fun onStateChanged(state: AnalyticsTracker3)

    fun onLoadingChanged(isLoading: Boolean)
}
