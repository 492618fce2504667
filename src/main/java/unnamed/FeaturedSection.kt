package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/**
 * One titled row of the originals catalogue: the featured productions ([ProductionCard] items), or
 * the episodes ([EpisodeUiModel] items) of the series named by [seriesSlug].
 */
data class FeaturedSection(
    val sectionId: String,
    val title: String,
    val items: List<Any>,
    val isLoading: Boolean,
    val seriesSlug: String?,
) : DelegateAdapterItem {
    override fun id(): Any = sectionId

    override fun content(): Any = this
}
