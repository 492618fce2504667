/*
 * Holds five inputs: direction, density, font resolver, text style and one untyped value. It also
 * holds a dirty flag that update sets whenever any of these inputs changes.
 */
package unnamed

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

internal class RequestState(
    var query: LayoutDirection,
    var scope: Density,
    var listener: FontFamily.Resolver,
    var config: TextStyle,
    var selection: Any?
) {
    /**
     * The flag starts as true, and update only ever sets it to true, never back to false.
     */
    val isDirty = StringResources.createState(true)
    var version: Long = 0

    fun update(
        query: LayoutDirection = this.query,
        scope: Density = this.scope,
        listener: FontFamily.Resolver = this.listener,
        config: TextStyle = this.config,
        selection: Any? = this.selection
    ) {
        val oldSelection = this.selection
        // This is the same state object as isDirty, so the writes below are seen by anything that
        // reads isDirty.
        val oldState = isDirty

        // Any change to the first four inputs replaces all five and marks isDirty; selection is
        // compared only when those four are all unchanged.
        if (query != this.query ||
            scope != this.scope ||
            listener != this.listener ||
            config != this.config
        ) {
            this.query = query
            this.scope = scope
            this.listener = listener
            this.config = config
            this.selection = selection
            oldState.value = true
        } else if (selection != oldSelection) {
            this.selection = selection
            oldState.value = true
        }
    }
}
