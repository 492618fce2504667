package unnamed

import android.text.Editable

object MentionUtils {
    /**
     * Represents an active @mention query found before the cursor position.
     *
     * @param start Character index of the @ symbol.
     * @param query Text between the @ and the cursor.
     */
    data class MentionQuery(
        val start: Int,
        val query: String,
    )

    /**
     * Matches "[userid:" followed by one or more digits and a closing "]".
     * The captured group is the numeric user ID.
     */
    val mentionRegex = Regex("""\[userid:(\d+)]""")

    /** Regex to match one or more whitespace characters. */
    private val WHITESPACE_PATTERN = Regex("\\s+")

    /** Regex to match a single character allowed inside a mention query. */
    private val MENTION_CHAR_PATTERN = Regex("""[\p{L}\p{N}._-]""")

    /** The mention text that replaces a typed query, and the cursor position right after it. */
    data class MentionInsertion(val text: String, val newCursor: Int)

    /**
     * The text "@username " that replaces [text] from the @ at [start] up to [end], and the cursor
     * position after it.
     */
    fun insertMention(text: CharSequence, start: Int, end: Int, username: String): MentionInsertion {
        val mention = "@$username "
        return MentionInsertion(mention, start + mention.length)
    }

    /** Looks backwards from the cursor to find an @ symbol and returns the query substring after it. */
    fun findMentionQuery(
        editable: Editable,
        selectionStart: Int,
    ): MentionQuery? {
        /**
         * A cursor at 0 or past the end gives no query.
         */
        if (selectionStart < 1 || selectionStart > editable.length) return null

        var i = selectionStart - 1
        while (i >= 0) {
            val c = editable[i]
            when {
                c == '@' -> {
                    val prev = if (i > 0) editable[i - 1] else null
                    // The '@' counts only at the start of the text or after whitespace. In "a@b",
                    // it is treated as part of an address.
                    if (prev == null || prev.isWhitespace()) {
                        // The query is empty when the cursor sits right after the '@'.
                        return MentionQuery(start = i, query = editable.subSequence(i + 1, selectionStart).toString())
                    }
                    // Treat like a plain address.  Not a mention
                    return null
                }
                // Any other character, such as a space, ends the search with no mention.
                !MENTION_CHAR_PATTERN.matches(c.toString()) -> return null
                else -> i--
            }
        }
        return null
    }

    /**
     * Builds an index of all mentionable usernames and display names for a list of Friends.
     *
     * For each friend, the following forms are indexed (all lowercased, empty forms skipped):
     *   1. the username
     *   2. the trimmed display name
     *   3. the display name with all whitespace removed
     *   4. the display name with each whitespace run replaced by a dot
     *
     * When two friends produce the same key, the first one wins.
     *
     * @param myFriends The list of current user friends.
     * @return Map of lowercase name form > Friend
     */
    fun buildUserIndex(myFriends: List<MentionRef>): LinkedHashMap<String, MentionRef> {
        val index = LinkedHashMap<String, MentionRef>()
        myFriends.forEach { friend ->
            val displayName = friend.displayName.trim().lowercase()
            val keys =
                listOf(
                    friend.username.lowercase(),
                    // display name as written
                    displayName,
                    // whitespace removed
                    displayName.replace(WHITESPACE_PATTERN, ""),
                    // whitespace replaced by dots
                    displayName.replace(WHITESPACE_PATTERN, "."),
                )
            keys
                .filter { it.isNotEmpty() }
                .distinct()
                .forEach { index.putIfAbsent(it, friend) }
        }
        return index
    }

    /**
     * Replaces all [userid:xxxxx] placeholders in [text] with the output of [spanBuilder].
     *
     * @param text The raw text containing placeholders.
     * @param myFriends The current user's friend list for ID → username lookup.
     * @param spanBuilder Lambda that receives the rendered mention string and returns its replacement.
     * @return The text with all [userid:xxxxx] tokens replaced.
     */
    fun replaceUserIdMentions(
        text: String,
        myFriends: List<MentionRef>,
        spanBuilder: (String) -> CharSequence,
    ): String {
        // Skips building the id map when no placeholder can match.
        if ("[userid:" !in text) return text

        // If two friends share a userId, associateBy keeps the last one.
        val friendsById = myFriends.associateBy { it.userId.toString() }
        return text.replace(mentionRegex) { matchResult ->
            val userId = matchResult.groupValues[1]
            val mention =
                friendsById[userId]
                    ?.let { if (it.username.isNotBlank()) "@${it.username}" else "@$userId" }
                    ?: "@$userId"

            spanBuilder(mention)
        }
    }

    /**
     * Normalises a raw query string: trims it, lowercases it and replaces each
     * whitespace run with a dot.
     */
    fun normalizeQuery(query: String): String =
        query
            .trim()
            .lowercase()
            .replace(WHITESPACE_PATTERN, ".")

    /**
     * Builds a regex that matches any `@<name>` token for any of [myFriends].
     *
     * Names are tried longest first. A match must not be followed by a letter or digit,
     * or by one of `.`, `_`, `-` that is itself followed by a letter or digit.
     * Returns null when there are no names to match.
     */
    fun buildMentionPattern(myFriends: List<MentionRef>): Regex? {
        val index = buildUserIndex(myFriends)
        val alternation =
            index.keys
                .sortedByDescending { it.length }
                .joinToString("|") { name -> Regex.escape(name) }
                .ifEmpty { return null }

        // Match `@` only at string start or after whitespace, so addresses like
        // user@domain.com don't trigger. The lookbehind is zero-width, so the
        // preceding whitespace is not part of the match.
        return Regex("(?iu)(?<=^|\\s)@($alternation)(?![\\p{L}\\p{N}]|[._-][\\p{L}\\p{N}])")
    }

    /**
     * Replaces all occurrences of `@<recognised-friend-name>` in [text] with the output of [spanBuilder].
     *
     * Only `@name` tokens for names that exist in [myFriends] are replaced;
     * unknown `@words` are left untouched. Boundary rules are those of [buildMentionPattern].
     *
     * @param text The text to scan for mention tokens.
     * @param myFriends The current user's friend list.
     * @param spanBuilder Receives the matched mention string ("@name") and returns its replacement.
     * @return The text with all recognised @mention tokens replaced.
     */
    fun replaceNameMentions(
        text: String,
        myFriends: List<MentionRef>,
        spanBuilder: (String) -> CharSequence,
    ): String {
        val pattern = buildMentionPattern(myFriends) ?: return text
        val index = buildUserIndex(myFriends)
        return pattern.replace(text) { match ->
            if (index.containsKey(match.groupValues[1].lowercase())) spanBuilder(match.value) else match.value
        }
    }
}
