package unnamed

/**
 * The style filter tabs, in the order the filter sheet lists them. A category tab carries the
 * style category it matches; ALL, FEATURED and MYSTLYES match no single category.
 */
enum class StateValue2(private val category: String?) {
    ALL(null),
    FEATURED(null),
    MYSTLYES(null),
    PHOTOGRAPHY("photography"),
    ILLUSTRATION("illustration"),
    THREE_D("3d"),
    DESIGN("design");

    fun categoryName(): String? = category
}
