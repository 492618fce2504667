package unnamed

/** Owner of a folder as shown to the person it is shared with. */
data class FolderOwner(
    val userId: Long,
    val email: String,
    val displayName: String?,
    val avatar: String?,
    val shareRole: ShareRole,
    val isCurrentUser: Boolean,
)
