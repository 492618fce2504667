/*
 * Wraps the initial integer in an IntHolder via createState; currentValue reads through both value
 * layers on each access.
 */
package unnamed

import androidx.compose.ui.platform.AndroidComposeView

class CachedIntProvider(
        initialValue: Int,
        owner: AndroidComposeView.f
) : ValueProvider {
    val valueState = createState(IntHolder(initialValue))
    override val currentValue: Int
        get() = valueState.value.value
}
