/*
 * Pairs optional data with optional pagination; toString labels the instance as Wrapper.
 */
package unnamed

data class PagedWrapper<A>(
    val data: A? = null,
    val pagination: Pagination? = null
) {
    override fun toString(): String = "Wrapper(data=$data, pagination=$pagination)"
}
