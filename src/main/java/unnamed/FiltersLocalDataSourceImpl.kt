/*
 * Persists a single saved set of search filters through the DAO and converts between
 * SearchFiltersEntity and SearchParams. Reads come either once, through fetchCategories, or
 * continuously, through the mapped flow that getFilters returns.
 */
package unnamed

import com.daltarel.freepik.features.filters.framework.local.database.models.SearchFiltersEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FiltersLocalDataSourceImpl(val dao: FiltersDao) : FiltersLocalDataSource {

    /**
     * Built once at construction, so every getFilters call returns the same wrapper around the
     * DAO's observed query.
     */
    val filtersFlow = FiltersFlow(dao.observeFilters())

    override suspend fun fetchFilters(): Boolean {
        // True when the DAO reports at least one stored row.
        return dao.count() > 0
    }

    override suspend fun applyFilter(params: SearchParams): Boolean {
        // Every saved filter set carries id 1, so each call targets the same row.
        val searchFiltersEntity = SearchFiltersEntity(1, params.type, params.license, params.orientation, params.color, params.styles, params.formats, params.categories, params.people, params.age, params.ethnicity, params.genders, params.tools, params.fileTypes, params.vectorType, params.duration, params.resolution, params.frameRates, params.date, params.aspectRatio, params.aiGenerated, params.iconStyle, params.stroke, params.shape, params.psd)
        // A row id of -1 counts as a failed insert; any other id counts as success.
        return dao.insert(searchFiltersEntity) != -1L
    }

    override suspend fun fetchCategories(): Any? {
        val searchFiltersEntity = dao.findFilters()
        // Returns null when no row is stored.
        return if (searchFiltersEntity != null) toSearchParams(searchFiltersEntity) else null
    }

    override fun getFilters(): FiltersFlow {
        return filtersFlow
    }

    class FiltersFlow(val source: Flow<SearchFiltersEntity?>) : Flow<SearchParams?> {

        /**
         * Each collection subscribes to the source again and maps every entity it emits.
         */
        override suspend fun collect(collector: FlowCollector<SearchParams?>) {
            source.collect(FiltersCollector(collector))
        }
    }

    class FiltersCollector<T>(val collector: FlowCollector<SearchParams?>) : FlowCollector<T> {

        override suspend fun emit(value: T) {
            // A null entity emits null params, so observers also learn when the stored filters
            // disappear.
            val entity = value as SearchFiltersEntity?
            val searchParams = if (entity != null) toSearchParams(entity) else null
            collector.emit(searchParams)
        }
    }
}
