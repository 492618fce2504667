/*
 * Modifier node that remembers the last theme state and calls listener only when a new value
 * differs from it.
 */
package unnamed

import androidx.compose.ui.Modifier

internal class ObservableState(@Suppress("UNUSED_PARAMETER") flags: Int) : Modifier.Node(), StateObserver {

    // Unusable constructor; always throws.
    constructor() : this(0) {
        throw NullPointerException()
    }

    var current: ThemeState? = null
    /**
     * Must be assigned before the first differing state arrives.
     */
    lateinit var listener: (ThemeState) -> Unit

    override fun onStateChanged(value: ThemeState) {
        if (current != value) {
            current = value
            listener(value)
        }
    }
}
