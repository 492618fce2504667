package unnamed

/** A member found by a team members search, offered as a suggestion (id, name, e-mail, avatar). */
data class ChipItem(
    val id: Long,
    val name: String?,
    val email: String,
    val avatarUrl: String?,
)
