/*
 * Lays out grid items whose column widths come from a ChunkSizeStrategy, and splits a size among
 * items with gaps between them. ItemSpacingLayout adds a remembered overscroll node and passes
 * everything to ItemSpacingLayoutImpl. That function builds cached slots from the columns and the
 * horizontal arrangement and hands them, with the other settings, to ItemGridLayout.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

@LegacyOverload
@Composable
fun ItemSpacingLayout(
    columns: ChunkSizeStrategy.ItemWidthChunkStrategy,
    modifier: Modifier = Modifier,
    state: GridState = rememberGridState(),
    contentPadding: EdgeInsets = EdgeInsetsValues(0.0f, 0.0f, 0.0f, 0.0f),
    verticalArrangement: Arrangement.Vertical = Arrangement.DefaultVertical,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.DefaultHorizontal,
    flingBehavior: ProgressHandler =
        rememberDecaySpec().let { decay -> remember(decay) { DecayProgressHandler(decay) } },
    userScrollEnabled: Boolean = true,
    content: (Int) -> Unit,
) {
    ItemSpacingLayoutImpl(
        columns,
        modifier,
        state,
        contentPadding,
        verticalArrangement,
        horizontalArrangement,
        flingBehavior,
        userScrollEnabled,
        rememberDragScrollNode(),
        content,
    )
}

@Composable
fun ItemSpacingLayoutImpl(
    columns: ChunkSizeStrategy,
    modifier: Modifier,
    state: GridState = rememberGridState(),
    contentPadding: EdgeInsets = EdgeInsetsValues(0.0f, 0.0f, 0.0f, 0.0f),
    verticalArrangement: Arrangement.Vertical,
    horizontalArrangement: Arrangement.Horizontal,
    flingBehavior: ProgressHandler =
        rememberDecaySpec().let { decay -> remember(decay) { DecayProgressHandler(decay) } },
    userScrollEnabled: Boolean = true,
    overscrollEffect: DragScrollNode? = rememberDragScrollNode(),
    content: (Int) -> Unit,
) {
    // The slot calculation only changes with the columns and the horizontal arrangement.
    val slots = remember(columns, horizontalArrangement) {
        CachedGridSlots(MergedLambda(columns, horizontalArrangement, 11))
    }
    ItemGridLayout(
        modifier,
        state,
        slots,
        contentPadding,
        flingBehavior,
        userScrollEnabled,
        overscrollEffect,
        verticalArrangement,
        horizontalArrangement,
        content,
    )
}

fun distributeSizes(
    totalSize: Int,
    count: Int,
    spacing: Int,
): ArrayList<Int> {
    // The gaps take spacing times count minus one, and what is left is shared. A count of zero
    // makes the division throw.
    val effective = totalSize - spacing * (count - 1)
    // For example, totalSize 100, count 3 and spacing 5 give effective 90, base 30 and remainder
    // 0, so three 30s. With totalSize 101, effective is 91 and the sizes are 31, 30, 30.
    val base = effective / count
    val remainder = effective % count
    // The first `remainder` items get one extra unit.
    return ArrayList<Int>(count).apply {
        repeat(count) { i -> add(base + if (i < remainder) 1 else 0) }
    }
}
