/*
 * Groups home verticals, resources and optional pagination; the companion holds a private empty
 * instance.
 */
package unnamed

data class HomeWrapper(
    val verticals: List<VerticalItem>,
    val resources: List<HomeResource>,
    val pagination: Pagination?
) {
    companion object {
        private val EMPTY = HomeWrapper(
            verticals = emptyList(),
            resources = emptyList(),
            pagination = null
        )
    }
}
