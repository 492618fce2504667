package unnamed

/**
 * How a filter section shows its options: always open (NONE), or folded/unfolded by the user.
 */
enum class FilterSectionType {
    NONE,
    COLLAPSED,
    EXPANDED,
}
