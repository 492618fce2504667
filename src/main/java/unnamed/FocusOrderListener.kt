package unnamed

/** A [Modifier2.Element] that is called back with a [DrawScopeImpl]. */
internal interface FocusOrderListener : Modifier2.Element {
    /**
     * The argument is a DrawScopeImpl, passed as focusOrder.
     */
    fun onFocusOrderChanged(focusOrder: DrawScopeImpl)
}
