/*
 * Declares an object that tracks focus targets, dispatches pointer, key and soft-key events, and
 * moves, searches, takes or clears focus; it also receives SelectionListener calls.
 */
package unnamed

interface ReferenceEditorDelegate : SelectionListener {
    fun renderers(): ItemList<Renderer>

    fun scheduleInvalidation(focusTargetNode: FocusTargetNode)

    fun moveFocus(
        action: Int,
        state: Boolean,
    ): Boolean

    fun releaseTarget(focusTargetNode: FocusTargetNode)

    fun scheduleEventNode(
        node: FocusEventNode<*>,
    )

    fun dispatchPointerEvent(event: PointerEvent2): Boolean

    fun dispatchSoftKeyEvent(event: android.view.KeyEvent): Boolean

    fun activeTarget(): FocusTargetNode

    fun releaseFocus()

    fun rootTarget(): RootFocusTargetNode

    fun dispatchEvent(
        event: DispatchedEvent,
        onKeyEvent: SwitchRunnable,
    ): Boolean

    /**
     * The nullable Boolean return allows a third outcome besides true and false, which callers
     * must handle.
     */
    fun searchFocus(
        attr: Int,
        frameInfo: BoundsRect,
        callback: (FocusTargetNode) -> Boolean,
    ): Boolean?

    fun resetFocus()

    fun hasFocus(): Boolean

    fun isFocusCaptured(): Boolean

    /**
     * Unlike dispatchEvent, the fallback here is a lambda that returns a Boolean rather than a
     * SwitchRunnable.
     */
    fun dispatchKeyEvent(
        event: android.view.KeyEvent,
        onKeyEvent: () -> Boolean,
    ): Boolean

    fun hasPendingInvalidations(): Boolean

    fun isInTransaction(): Boolean

    fun takeFocus(direction: Int): Boolean

    fun focusBounds(): BoundsRect

    fun clearFocus(
        attr: Int,
        direction: Boolean,
        animate: Boolean,
    ): Boolean

    fun invalidateOwner()
}
