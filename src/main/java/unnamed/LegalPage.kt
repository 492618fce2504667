package unnamed

/** A page of the legal menu. */
data class LegalPage(
    val kind: Kind,
    val slug: String,
    val title: String,
) {
    enum class Kind { Remote }
}
