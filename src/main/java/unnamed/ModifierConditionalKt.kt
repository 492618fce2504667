/*
 * Appends oo4(interactionSource) only when condition is true; otherwise the modifier is unchanged.
 */
package unnamed

import androidx.compose.ui.Modifier

fun Modifier.applyConditional(
    condition: Boolean,
    interactionSource: n38
) = then(
    if (condition) {
        oo4(interactionSource)
    } else {
        Modifier
    }
)
