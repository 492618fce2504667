/*
 * Single-method functional interface that measures one child node under packed Long constraints.
 */
package unnamed

import androidx.compose.ui.layout.MeasureResult

fun interface ItemMeasurer {
    fun measureChild(
        node: MeasureInput,
        constraints: Long,
    ): MeasureResult
}
