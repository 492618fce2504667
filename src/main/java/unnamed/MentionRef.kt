/*
 * Value holder for a mention whose equality, hash and text form use all three fields.
 */
package unnamed

public class MentionRef(
    public val username: String,
    public val userId: Long,
    public val displayName: String,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is MentionRef &&
            username == other.username &&
            userId == other.userId &&
            displayName == other.displayName
    }

    override fun hashCode(): Int {
        var result = username.hashCode()
        // For field hashes a, b and c the result is (a*31 + b)*31 + c, and any Int overflow wraps
        // around.
        result = (result * 31 + userId.hashCode()) * 31
        result = displayName.hashCode() + result
        return result
    }

    override fun toString(): String =
        "MentionRef(username=$username, userId=$userId, displayName=$displayName)"
}
