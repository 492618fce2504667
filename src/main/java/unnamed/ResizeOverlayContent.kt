/*
 * Hosts composable content, read from a State, inside a Box that adds a semantics node without
 * merging its descendants.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics

@Composable
fun SemanticsContentBox(
    content: State<@Composable () -> Unit>,
) {
    Box(modifier = Modifier.semantics(mergeDescendants = false) {}) {
        content.value.invoke()
    }
}
