/*
 * Implements FilterSource by passing the filters stream and each call straight through to a
 * FilterRepository, with no logic of its own.
 */
package unnamed

class DelegatingFilterSource(
    private val source: FilterRepository
) : FilterSource {
    override val filters: sj4<SearchFilters> = source.filters

    override suspend fun execute(filter: SearchFilters) = source.applyFilter(filter)

    override suspend fun resolve() = source.fetchFilters()

    override suspend fun prepare() = source.fetchCategories()
}
