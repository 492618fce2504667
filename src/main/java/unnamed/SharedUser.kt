package unnamed

/**
 * Equality and hashCode cover all six fields, including role and isTeam.
 */
data class SharedUser(
    val id: Long,
    val email: String,
    val name: String?,
    val avatar: String?,
    val role: Role,
    val isTeam: Boolean
) {

}
