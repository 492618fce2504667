package unnamed

/**
 * One style filter as the generator lists it, before it becomes a [GenerationSettings] row
 * (PromptMapper.toFilterModel).
 */
data class VideoResponse(
    val id: Int,
    val label: String,
    val description: String = "",
    val isNew: Boolean = false,
    val isPremium: Boolean = false,
    val isSelected: Boolean = false,
    val isRecommended: Boolean = false,
    val tags: List<String> = emptyList(),
)
