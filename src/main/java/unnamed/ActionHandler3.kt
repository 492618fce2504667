package unnamed

import androidx.compose.ui.unit.Density

interface ActionHandler3 : LayoutChangeListener {
    /**
     * Takes a Density and an optional payload; may return null.
     */
    fun handle(
        input: Density,
        payload: Any?
    ): Any?
}
