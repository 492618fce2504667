package unnamed

/**
 * One effect the generators and the editor offer (a style, filter, LUT, overlay or cinematic
 * option): its id and texts, the [category] and [type] it is grouped under, its preview and
 * whether it is premium, new or selected.
 */
data class EffectItem(
    val id: String,
    val name: String = "",
    val label: String = "",
    val description: String = "",
    val type: String = "",
    val category: String = "",
    val url: String? = null,
    val previewUrl: String? = null,
    val isPremium: Boolean = false,
    val isNew: Boolean = false,
    val isSelected: Boolean = false,
)
