/*
 * Event listener with no-op defaults, so implementers override only the events they handle.
 */
package unnamed

interface Callbacks {
        fun onReady() {}
        fun onCancel() {}
        fun onClear() {}
        fun onSelect(selection: SelectionEvent) {}
        fun onDismiss() {}
    }
