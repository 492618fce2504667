/*
 * Holds an author's id, name, slug and avatar and maps them to an AuthorView; EMPTY is an author
 * with id 0 and empty strings.
 */
package unnamed

// DATA
data class Author(
    val id: Int,
    val name: String,
    val slug: String,
    val avatar: String
) {

    // MAPPERS
    fun toUiModel(): AuthorView {
        // The fifth argument is passed by position and is always false.
        return AuthorView(
            id = id,
            name = name,
            slug = slug,
            avatar = avatar,
            false,
        )
    }

    companion object {

        // CONST
        val EMPTY = Author(
            id = 0,
            name = "",
            slug = "",
            avatar = ""
        )
    }
}
