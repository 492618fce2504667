package unnamed

/** The tabs of the elements filter sheet: every element, or only the user's own. */
enum class ElementTab {
    ALL,
    MY_ELEMENTS,
}
