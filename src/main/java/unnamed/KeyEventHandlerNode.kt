package unnamed

import android.view.KeyEvent

/**
 * Passes raw key events to the optional callbacks, each wrapped in WrappedKeyEvent. The Boolean
 * result tells whether the event was consumed.
 */
public class KeyEventHandlerNode :
    UiModifier.BaseNode,
    KeyInputHandler {
    /**
     * Callback invoked by [handleKeyEvent]; when absent the event is not consumed.
     */
    public var onKeyEvent: ((WrappedKeyEvent) -> Boolean)? = null

    /**
     * Callback invoked by [handlePreviewKeyEvent]; when absent the event is not consumed.
     */
    public var onPreviewKeyEvent: ((WrappedKeyEvent) -> Boolean)? = null

    public constructor() : super() {
        throw NullPointerException()
    }

    public constructor(marker: Int) : super()

    override fun handleKeyEvent(event: KeyEvent): Boolean =
        onKeyEvent?.invoke(WrappedKeyEvent(event)) ?: false

    override fun handlePreviewKeyEvent(event: KeyEvent): Boolean =
        onPreviewKeyEvent?.invoke(WrappedKeyEvent(event)) ?: false
}
