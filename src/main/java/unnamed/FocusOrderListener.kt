package unnamed

import androidx.compose.ui.Modifier

/** A [Modifier.Element] that is called back with a [DrawScopeImpl]. */
internal interface FocusOrderListener : Modifier.Element {
    /**
     * The argument is a DrawScopeImpl, passed as focusOrder.
     */
    fun onFocusOrderChanged(focusOrder: DrawScopeImpl)
}
