package unnamed

/**
 * Equality and hashCode cover all six fields, including role and isOwner.
 */
data class SharedUser(
    val id: Long,
    val email: String,
    val displayName: String?,
    val avatarUrl: String?,
    val role: Role,
    val isOwner: Boolean
) {

}
