/*
 * Display state for one video result row, identified by id() and compared through content().
 */
package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

data class VideoResultView(
    val id: String,
    val videoUrl: String? = null,
    val thumbnailUrl: String? = null,
    val aspectRatio: String? = null,
    val creationIdentifier: String? = null,
    val durationSeconds: Int? = null,
    val isLoading: Boolean = false,
    val isQueued: Boolean = false,
    val estimatedSeconds: Int? = null,
    val startedAtMs: Long = 0L,
    val isSelected: Boolean = false,
    val errorMessage: String? = null,
    val isOriginal: Boolean = false,
    val creationId: Long? = null
) : DelegateAdapterItem {
    override fun id(): Any = id
    /**
     * Returning this lets any changed field, such as isSelected, count as a content change through
     * data-class equality.
     */
    override fun content(): Any = this
}
