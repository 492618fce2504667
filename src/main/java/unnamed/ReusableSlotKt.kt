/*
 * Wraps SubcomposeLayout so that callers supply only a modifier and a measure block.
 * ReusableContent remembers one SubcomposeLayoutState at its position in the composition and
 * passes it to ReusableContentInternal. Callers that hold their own state can call
 * ReusableContentInternal directly. ReusedSlotId is a marker object whose toString gives a
 * readable name, and lock is a plain shared object.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.layout.SubcomposeLayoutState
import androidx.compose.ui.layout.SubcomposeMeasureScope

val ReusedSlotId: Any = object {
    override fun toString(): String = "ReusedSlotId"
}

val lock = Any()

/**
 * Lays out [content] as a subcomposed layout backed by a remembered layout state.
 */
@Composable
fun ReusableContent(
    modifier: Modifier = Modifier,
    content: SubcomposeMeasureScope.(Constraints) -> MeasureResult
) {
    // remember keeps the same state across recompositions, so the subcomposed slots it tracks are
    // not rebuilt on every recomposition.
    val holder = remember { SubcomposeLayoutState() }
    ReusableContentInternal(holder, modifier, content)
}

@Composable
fun ReusableContentInternal(
    holder: SubcomposeLayoutState,
    modifier: Modifier,
    content: SubcomposeMeasureScope.(Constraints) -> MeasureResult
) = SubcomposeLayout(holder, modifier, content)
