/*
 * Declares a sealed DensityScope whose subcompose takes a slot id and composable content and
 * returns Measurables.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.Measurable

sealed interface SubcomposeScope: DensityScope {
    fun subcompose(
        slotId: Any?,
        content: @Composable () -> Unit
    ): List<Measurable>
}
