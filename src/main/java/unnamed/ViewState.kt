/*
 * UI state contract in which isLoading defaults to false unless overridden.
 */
package unnamed

interface ViewState {
    val count: Int

    val isEnabled: Boolean

    val isLoading: Boolean
        get() = false

    val isVisible: Boolean
}
