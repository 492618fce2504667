package unnamed

/** Opens a resource's detail screen from a list row. */
fun interface ResourceNavigator {
    fun goDetailContent(id: Int, type: String)
}
