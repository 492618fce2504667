package unnamed

/**
 * State of the video edit chat configurator: the chips as shown ([items]), as first loaded
 * ([initialItems], OK stays off while they are equal), the loaded chips ([chips], empty while
 * loading) and the load error's message.
 */
data class VideoEditState(
    val items: List<CustomChipsItem> = emptyList(),
    val initialItems: List<CustomChipsItem> = emptyList(),
    val chips: List<CustomChipsItem> = emptyList(),
    val error: String? = null,
)
