package unnamed

import com.daltarel.freepik.features.filters.framework.local.database.models.SearchFiltersEntity

/** Built by the dependency graph (case 80) from what it passes in: the search_filters table's one row. */
class FilterLocalSourceImpl(
    val filterDao: FilterDao,
) : FilterLocalSource {

    override suspend fun loadFilters(): SearchFilters? = filterDao.loadSearchFilters()?.let { e ->
        SearchFilters(
            sortsBy = e.sort ?: SortOrder.Relevant,
            license = e.license,
            iconLicense = e.iconLicense,
            people = e.people,
            age = e.age,
            gender = e.gender,
            ethnicity = e.ethnicity,
            numberPeople = e.numberPeople,
            fpChoice = e.fpChoice,
            color = e.color,
            orientation = e.orientations.orEmpty(),
            resolution = e.resolution.orEmpty(),
            videoType = e.videoType,
            videoLength = e.videoLength ?: VideoLength(),
            fps = e.fps.orEmpty(),
            aspectRatio = e.aspectRatio,
            fileType = e.fileType,
            shape = e.shape,
            colorTypes = e.colorTypes,
            style = e.style,
            ai = e.ai,
            aiTool = e.aiTool,
            aiPrompt = e.aiPrompt,
            quickEdit = e.quickEdit,
        )
    }

    /** Replaces the stored row (the table keeps one, id 1). */
    override suspend fun saveFilters(filters: SearchFilters) {
        filterDao.insert(
            SearchFiltersEntity(
                SearchFiltersEntity.UNIQUE_ID, filters.sortsBy, filters.license, filters.iconLicense, filters.people,
                filters.age, filters.gender, filters.ethnicity, filters.numberPeople, filters.fpChoice, filters.color,
                filters.orientation, filters.resolution, filters.fps, filters.videoType, filters.videoLength,
                filters.aspectRatio, filters.fileType, filters.shape, filters.style, filters.colorTypes, filters.ai,
                filters.aiTool, filters.aiPrompt, filters.quickEdit,
            )
        )
    }
}
