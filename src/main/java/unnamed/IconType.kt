package unnamed

/** The kind of stock content a search or a list is about. */
enum class IconType {
    Resources,
    Photo,
    Vector,
    Psd,
    Icon,
    Video,
    Template,
    Mockups,
    ByImage
}
