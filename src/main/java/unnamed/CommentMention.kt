/*
 * Immutable pairing of a user id with the name shown for them.
 */
package unnamed

data class CommentMention(val userId: Int, val displayName: String)
