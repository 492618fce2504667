package unnamed

/** Something that can tell which category (key) it belongs to; StateSelector answers its slot target. */
interface CategoryProvider {
    val category: Any?
}
