package unnamed

/** One step or item of the agent guide's illustrated lists (ChatItemList, ChatListItems). */
data class GuideStep(
    val iconRes: Int,
    val title: String,
    val subtitle: String,
)
