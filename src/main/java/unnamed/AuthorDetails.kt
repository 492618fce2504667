package unnamed

/** One author of the stock service; [data] is null when the service sent none. */
data class AuthorDetails(
    val data: AuthorModel?
)
