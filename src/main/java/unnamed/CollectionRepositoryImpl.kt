/*
 * Implements the collection repository by calling the remote API and, for several operations,
 * writing to local storage (store, dao, cache or local) only after the remote call succeeds.
 * Failures are either returned as an ApiError, where null means success, or passed on as a
 * Result.Error while successes are mapped to domain models. Nothing is shared between calls except
 * the injected collaborators, and no call needs to come before another. The one flow read on the
 * way in is the one taken before the filtered search.
 */
package unnamed

import com.daltarel.freepik.data.remote.users.collections.CollectionScheme
import com.daltarel.freepik.data.remote.users.common.WrapperScheme
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull

/**
 * Six collaborators are injected. remote is the only one whose answer decides whether the local
 * stores are changed.
 */
class CollectionRepositoryImpl(
    private val remote: CollectionsRemoteApi,
    private val local: ModelRepository,
    private val cache: CollectionCache,
    private val store: LocalCollectionStore,
    private val dao: CollectionDao,
    private val dispatchers: FlowRepository
) : BaseCreationsRepository(), CollectionRepository {

    /**
     * Passes the remote result through unchanged, so the caller gets the raw wrapper scheme or the
     * error.
     */
    override suspend fun saveCollectionsByCreation(
        creationId: Long
    ): Result<WrapperScheme<CollectionScheme>, ApiError> =
        remote.getCreationCollections(creationId = creationId)

    /**
     * Purely local: the four filter values go straight to local.recordSearch with no remote
     * request, and its ApiError, or null, is returned.
     */
    override suspend fun listVoices(
        page: Int,
        publicType: String,
        lang: String,
        gender: String
    ): ApiError? = local.recordSearch(page, publicType, lang, gender)

    override suspend fun updateProfile(
        collectionId: String
    ): Result<CollectionScheme, ApiError> = remote.getCollectionDetails(
        collectionId = collectionId
    )

    override suspend fun fetchPage(
        collectionId: String,
        page: Int
    ): Result<WrapperScheme<CollectionResource>, ApiError> = remote.getCollectionsByCreation(
        collectionId = collectionId,
        page = page
    )

    /**
     * Returns the store's flow property itself rather than collecting it, so callers decide when
     * to collect.
     */
    override fun getPagingSource() = store.mappedFlow

    override suspend fun getUserById(id: String): Boolean {
        // The remote Boolean is the source of truth; the store and dao are only cleared when it is
        // true, so a failed remote delete leaves local copies intact.
        val removed = remote.removeCollection(collectionId = id)

        if (removed) {
            store.deleteById(creatorId = id)
            dao.deleteById(collectionId = id)
        }

        return removed
    }

    /**
     * The same ids go to the store, while the dao receives them as strings; for example 42L
     * becomes "42".
     */
    override suspend fun deleteItems(ids: List<Long>): Boolean {
        val deleted = remote.removeCreationsFromCollections(creationIds = ids)

        if (deleted) {
            store.saveAll(creations = ids)
            dao.deleteByIds(ids = ids.map { "$it" })
        }

        return deleted
    }

    override suspend fun createCollection(
        ids: List<String>,
        query: String,
        sort: String,
        page: Int
    ) {
        // Returns Unit whatever the remote call produced, so callers cannot observe a failure
        // here.
        remote.addCreationsToCollection(
            ids = ids,
            query = query,
            sort = sort,
            page = page
        )
    }

    override suspend fun deleteCollection(
        ids: List<Int>,
        id: Int?
    ): Result<CollectionFileScheme, ApiError> = remote.deleteCollection(ids, id)

    override suspend fun addTagsToResource(
        collectionId: String,
        creationIds: List<String>
    ): ApiError? {
        val result = remote.updateCollectionCreations(
            collectionId = collectionId,
            creationIds = creationIds
        )

        // Null signals success to the caller, and any non-null value is the remote error.
        return when (result) {
            is Result.Error -> result.error
            is Result.Success -> {
                // A null resource list becomes empty, so cacheIds is still called on success,
                // possibly with an empty list.
                val ids = result.data.resources.orEmpty()

                cache.cacheIds(ids = ids)

                null
            }
        }
    }

    override suspend fun getCategories() = local.getCollectionSuggestions()

    override suspend fun updateResource(model: CollectionResource) = local.updateModel(
        model = model
    )

    override suspend fun listUserResources(
        userId: String,
        orderBy: String,
        page: Int,
        type: Int?
    ): Result<Pagination?, ApiError> {
        // The userId argument is sent as the search query q.
        val result = remote.searchCollections(
            q = userId,
            orderBy = orderBy,
            page = page,
            type = type
        )

        return when (result) {
            is Result.Error -> Result.Error(result.error)
            is Result.Success -> {
                // Each returned item is mapped and the whole list is saved locally before the
                // pagination is returned; a null data list saves an empty list.
                val collections = result.data.data.orEmpty().map { it.asDomainModel() }

                local.saveCollections(collections)

                // The pagination can be null when meta or its paginationScheme is missing, which
                // still counts as Success.
                Result.Success(data = result.data.meta?.paginationScheme?.asDomainModel())
            }
        }
    }

    /**
     * These getters read straight from the store or cache with no remote call.
     */
    override suspend fun getFolderContents() = store.getFirstCollection()

    override suspend fun getFolderById() = cache.getByIdSync()

    override suspend fun getFolder() = store.getLastCollectionPage()

    override suspend fun getAlbum() = store.getCollections()

    override fun observeResources(): Flow<List<CollectionResource>> =
        local.observeResources()

    override suspend fun searchImages(
        page: Int,
        keywords: String,
        query: String,
        orderBy: String,
        type: String?,
        categoryId: String?
    ): ApiError? {
        // The arguments are positional, so their order must match the remote signature exactly.
        val result = remote.updateCollection(keywords, query, page, orderBy, type, categoryId)

        return when (result) {
            is Result.Error -> result.error
            // Missing optional values are stored locally as empty strings
            is Result.Success -> local.recordSearch(
                page, orderBy, type ?: "", categoryId ?: ""
            )
        }
    }

    override suspend fun getResourceDetails(
        query: String,
        sort: String,
        resourceId: Int,
        page: Int,
        type: String
    ): Result<ImagesMetaScheme, ApiError> {
        // On success only the single resourceId is cached, and the error branch is rewrapped to
        // fit the domain result type.
        val result = remote.collectResource(query, sort, resourceId, page, type)

        return when (result) {
            is Result.Error -> Result.Error(result.error)
            is Result.Success -> {
                cache.cacheIds(ids = listOf(resourceId))

                Result.Success(data = result.data.asDomainModel())
            }
        }
    }

    override suspend fun setCollectionPrivacy(
        id: String,
        isPrivate: Boolean
    ): Result<CollectionItemResponseScheme, ApiError> {
        val result = remote.setCollectionPrivacy(
            collectionId = id,
            isPrivate = isPrivate
        )

        return when (result) {
            is Result.Error -> result
            is Result.Success -> Result.Success(
                data = result.data.toDomain()
            )
        }
    }

    override suspend fun searchAssets(
        query: String,
        sort: String,
        limit: Int,
        page: Int,
        type: String
    ): Result<ImagesMetaScheme, ApiError> {
        // Arguments are matched by name to differently named parameters: limit goes to page, page
        // to type and type to format.
        val result = remote.updateCreation(
            query = query,
            orderBy = sort,
            page = limit,
            type = page,
            format = type
        )

        return when (result) {
            is Result.Error -> Result.Error(result.error)
            is Result.Success -> {
                // The value sent as page, which is limit, is the one marked as fetched, so the
                // cache entry matches the request.
                cache.markFetched(page = limit)

                Result.Success(data = result.data.asDomainModel())
            }
        }
    }

    override suspend fun searchCollections(
        type: String,
        q: String,
        page: Int,
        perPage: Int
    ): Result<ThemesResponseDto, ApiError> {
        val result = remote.getCollectionItems(
            type = type,
            q = q,
            page = page,
            perPage = perPage
        )

        return when (result) {
            is Result.Error -> result
            is Result.Success -> Result.Success(data = result.data.asDomainModel())
        }
    }

    /**
     * Exposes the cache's page flow directly, with no remote refresh.
     */
    override fun observeCollections(): Flow<List<CollectionResourceUIDto>> = cache.loadPages()

    override suspend fun listUploadsFiltered(
        page: Int,
        limit: Int,
        expressions: List<String>,
        orderBy: String,
        categoryId: String?,
        tools: String,
        updateTo: String,
        consent: String,
        ccSignature: String,
        providerId: String,
        hd: Boolean,
        trendIds: List<Int>,
        licenses: List<String>
    ): Result<AccountCollectionsResponseDto, ApiError> {
        // Latest value emitted by the flow, if any, is sent along with the filters
        val current = dispatchers.observe().firstOrNull()

        // Positional call in which current?.value sits between tools and updateTo. It is null when
        // the flow completes without emitting, which firstOrNull reports as null.
        return remote.searchCollectionsFiltered(
            page,
            limit,
            expressions,
            orderBy,
            categoryId,
            tools,
            current?.value,
            updateTo,
            consent,
            ccSignature,
            providerId,
            hd,
            trendIds,
            licenses
        )
    }

    override suspend fun searchResources(
        page: Int,
        query: String,
        orderBy: String
    ): ApiError? {
        // query, orderBy and page are passed in that order, which differs from this method's own
        // parameter order.
        val result = remote.getCreationsInCollection(query, orderBy, page)

        return when (result) {
            is Result.Error -> result.error
            is Result.Success -> {
                // On success the page value is handed to local.deleteCollectionById, and nothing
                // local changes on error.
                local.deleteCollectionById(page)

                null
            }
        }
    }

    override suspend fun searchStyles(
        query: String,
        type: String,
        license: String,
        minWidth: String,
        minHeight: String
    ): Result<CollectionResource, ApiError> {
        // The five strings are renamed one to one onto the remote parameters, and the success
        // payload is mapped to a CollectionResource.
        val result = remote.getCollectionsByIds(
            collectionIds = query,
            tags = type,
            count = license,
            colors = minWidth,
            excludedCountry = minHeight
        )

        return when (result) {
            is Result.Error -> result
            is Result.Success -> Result.Success(data = result.data.asDomainModel())
        }
    }

    override suspend fun getResourceSummary(
        trendId: Int,
        name: String,
        description: String
    ): Result<CollectionResource, ApiError> {
        // All three values go to the remote call by name. On success the response becomes a
        // CollectionResource, and an error is returned unchanged.
        val result = remote.updateCollectionVisibility(
            trendId = trendId,
            name = name,
            description = description
        )

        return when (result) {
            is Result.Error -> result
            is Result.Success -> Result.Success(data = result.data.asDomainModel())
        }
    }
}
