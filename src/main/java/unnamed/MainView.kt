/*
 * Layout-change listener that also renders pointer events per pass and clears selection.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerEventPass

internal interface MainView : LayoutChangeListener {
    fun render(event: PointerEvent2, pass: PointerEventPass)
    fun clearSelection()
}
