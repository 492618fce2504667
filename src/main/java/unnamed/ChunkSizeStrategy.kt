/*
 * Splits a tab row's width into chunk sizes. One strategy derives the chunk count from a fixed
 * 40dp item width, the other takes a fixed count, and both pass that count to distributeSizes.
 * Equality depends on the type alone for the width strategy, and on the stored count for the count
 * strategy.
 */
package unnamed

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import kotlin.math.max

internal interface ChunkSizeStrategy {

    fun chunkSizes(density: Density, tabRowSize: Int, spacing: Int): ArrayList<Int>

    class ItemWidthChunkStrategy : ChunkSizeStrategy {

        override fun chunkSizes(density: Density, tabRowSize: Int, spacing: Int): ArrayList<Int> {
            val itemWidth: Int = density.roundToPx(40.dp)
            // Spacing is added to both sides so the last item needs no trailing gap. Example: a
            // 500px row, 10px spacing and 40px items give (500+10)/(40+10) = 10 chunks.
            val expectedCount: Int = (tabRowSize + spacing) / (itemWidth + spacing)

            // The max keeps at least one chunk when the row is narrower than a single item.
            return distributeSizes(
                containerSize = tabRowSize,
                expectedCount = max(expectedCount, 1),
                spacing = spacing,
            )
        }

        override fun equals(other: Any?): Boolean = when {
            other is ItemWidthChunkStrategy -> true
            else -> false
        }

        override fun hashCode(): Int = 40.dp.hashCode()
    }

    class ItemCountChunkStrategy(count: Int) : ChunkSizeStrategy {

        private val count: Byte

        init {
            // Zero and negative counts are rejected before anything is stored.
            if (count <= 0) throwIllegalArgument("Provided count should be larger than zero")
            this.count = count.toByte()
        }

        override fun chunkSizes(density: Density, tabRowSize: Int, spacing: Int): ArrayList<Int> =
            distributeSizes(containerSize = tabRowSize, expectedCount = count.toInt(), spacing = spacing)

        override fun equals(other: Any?): Boolean = when {
            other is ItemCountChunkStrategy && count == other.count -> true
            else -> false
        }

        override fun hashCode(): Int = -count
    }
}
