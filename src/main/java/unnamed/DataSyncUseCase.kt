/*
 * Collects one creation and five related lists from separate sources, one suspend call after
 * another, and passes them all to settings.build. No fetch failure stops the sync. A failed
 * creation lookup falls back to converting the given model, failed profile items become an empty
 * list, and each other failed list becomes null. Total time is the sum of the six calls.
 */
package unnamed

class DataSyncUseCase(
    val repository: StateHolder11,
    val settings: GenerationRequestBuilder,
    promptMapper: PromptMapper,
    val remoteSource: UserProfileLoader,
    val localSource: FrameHolder,
    val syncSource: CreationsFetcher,
    val mapper: SuspendingCallWrapper,
    val uploader: FrameHolder,
    composeUtils: ComposeUtils,
) {
    suspend fun syncAll(creation: CreationModel): Any? {
        val dto: CreationDto = when (val r = repository.dataSource.getCreation(creation.id)) {
            is ResultWrapper.Success -> r.value
            is ResultWrapper.Failure -> {
                creation.toDto()
            }
        }
        val profileItems: List<PairSlotsCost> = when (val r = remoteSource.loadUserProfile()) {
            is ResultWrapper.Success -> r.value
            is ResultWrapper.Failure -> emptyList()
        }
        val filters: List<FilterModel>? = when (val r = localSource.dataSource.fetchFilters()) {
            is ResultWrapper.Success -> r.value?.map { PromptMapper.toFilterModel(it) }
            is ResultWrapper.Failure -> null
        }
        val compactItems = when (val r = syncSource.dataSource.fetchCreations(null)) {
            is ResultWrapper.Success -> r.value?.map { PromptMapper.toCompactModel(it) }
            is ResultWrapper.Failure -> null
        }
        val loras = when (val r = mapper.dataSource.fetchLoras()) {
            is ResultWrapper.Success -> r.value?.map { ComposeUtils.toLoraView(it) }
            is ResultWrapper.Failure -> null
        }
        val userLoras = when (val r = uploader.dataSource.fetchUserLoras()) {
            is ResultWrapper.Success -> r.value?.map { ComposeUtils.toLoraView(it) }
            is ResultWrapper.Failure -> null
        }
        // The last argument is always false from here.
        return settings.build(
            dto, profileItems, filters, compactItems, loras, userLoras, false
        )
    }
}
