package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/**
 * What a creation detail page shows of a creation's tags next to its project: its status tag (the
 * default tag, if any) and how many tags it carries in all.
 */
data class TagsSummary(val statusTag: UserTag?, val total: Int) {
    companion object {
        @JvmStatic
        fun fromTags(tags: List<UserTag>): TagsSummary = TagsSummary(tags.firstOrNull { it.isDefault }, tags.size)
    }
}

/** Metadata row of a creation detail page: the project the creation is saved in, with its tags. */
data class SavedInProjectItem(
    val projectName: String,
    val creationId: Long,
    val summary: TagsSummary,
    val userTags: List<UserTag>,
) : DelegateAdapterItem {
    override fun id(): Any = creationId

    override fun content(): Any = this
}
