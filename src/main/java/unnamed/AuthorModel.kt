package unnamed

/** A stock author as the screens show it. */
data class AuthorModel(
    val id: Int,
    val name: String,
    val slug: String,
    val avatar: String,
)
