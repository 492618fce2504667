package unnamed

/** The sections of the explore screen, in the order they are shown. */
enum class ExploreSectionType {
    FLOWS,
    STOCK_COLLECTIONS,
    COMMUNITY,
}
