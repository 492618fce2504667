package unnamed

/** One resource of the stock home feed. */
data class HomeResource(
    val id: Int,
    val title: String,
    val url: String,
    val licenseType: String,
    val publishedDate: String,
    val image: ImageModel,
    val author: AuthorModel,
    val stats: Stats
)
