/*
 * Builds user-facing error text and returns updated copies of adapter item lists. errorMessage
 * maps known ApiError subtypes to string resources, passes a group creation error's own message
 * through, and falls back to a server overload message. addItem and markSelected both return new
 * lists without mutating their input. Each places one item either at an existing slot or at the
 * end, and clears selection or highlighting on the others as needed.
 */
package unnamed

import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

class ItemListBuilder(
    private val context: AndroidResources
) {
    fun errorMessage(failure: AnalysisResult): String = when (failure) {
        is ApiError.NetworkError -> context.getString(R.string.error_network_error)
        is ApiError.Unauthorized -> context.getString(R.string.error_unauthorized)
        is ApiError.RateLimited -> context.getString(R.string.error_rate_limit)
        is ApiError.GroupCreationError -> failure.message
        is ApiError.LimitReached -> context.getString(R.string.limit_reached_tools_message)
        else -> context.getString(R.string.error_server_overload)
    }

    /**
     * [item] takes the place of the first result still loading (the placeholder shown while it was
     * being made), else it is appended; it keeps that position as its index. A selected [item]
     * unselects the others.
     */
    fun addItem(items: List<DelegateAdapterItem>, item: ImageGeneratedItem): List<DelegateAdapterItem> {
        // Non-image items pass through untouched; unselecting happens before the placeholder
        // search, so the new item is the only selected one.
        val kept = if (item.isSelected) items.map { (it as? ImageGeneratedItem)?.copy(isSelected = false) ?: it } else items
        val loading = kept.indexOfFirst { it is ImageGeneratedItem && it.isLoading }
        // For example, with three items and none loading, the new item is appended with index 3.
        if (loading == -1) return kept + item.copy(index = kept.size)
        // For example, with a loading placeholder at 1, the item replaces it with index 1 and the
        // list size stays the same.
        return kept.toMutableList().apply { this[loading] = item.copy(index = loading) }
    }

    companion object {
        /**
         * Replaces the chunk marked current with toMark, or appends toMark when none is current. A
         * null or empty text deselects: toMark gets no highlight and the other chunks keep theirs.
         * A non-empty text highlights toMark and clears every other chunk's highlight.
         */
        fun markSelected(chunks: List<DelegateAdapterItem>, toMark: ChunkMetadata): ArrayList<DelegateAdapterItem> {
            val targetIndex = chunks.indexOfFirst { it is ChunkMetadata && it.isCurrent }
            val isDeselect = toMark.text.isNullOrEmpty()

            return if (targetIndex != -1) {
                ArrayList(chunks).apply {
                    if (!isDeselect) {
                        for (i in indices) {
                            if (this[i] is ChunkMetadata && i != targetIndex) {
                                this[i] = (this[i] as ChunkMetadata).copy(isHighlighted = false)
                            }
                        }
                    }
                    // The position is the slot index; for example, a current chunk at 2 gives
                    // position 2.
                    this[targetIndex] = toMark.copy(position = targetIndex, isHighlighted = !isDeselect)
                }
            } else {
                val base = if (isDeselect) {
                    chunks
                } else {
                    chunks.map {
                        when (it) {
                            is ChunkMetadata -> it.copy(isHighlighted = false)
                            else -> it
                        }
                    }
                }
                // Appended at position chunks.size; for example, four existing items give position
                // 4.
                ArrayList(base + toMark.copy(position = chunks.size, isHighlighted = !isDeselect))
            }
        }
    }
}
