package unnamed

/** How a section of the filters sheet shows: always open (NONE), or deployable and now open or closed. */
enum class FilterSectionState {
    NONE,
    EXPAND,
    COLLAPSE,
}
