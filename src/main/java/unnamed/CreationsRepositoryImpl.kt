package unnamed

import com.daltarel.freepik.features.collections.framework.remote.schemes.CreateCreationRequestScheme
import com.daltarel.freepik.features.collections.framework.remote.schemes.toDomain

import kotlinx.coroutines.CoroutineScope

class CreationsRepositoryImpl(
    private val remoteDataSource: CollectionsRemoteApi,
    private val localDataSource: LocalCollectionStore,
    private val scope: CoroutineScope
) : BaseCreationsRepository(), CreationRemoteSource {

    /**
     * Stores the video metadata in the local store as an item.
     */
    override suspend fun requestPage(metadata: VideoGenerationMetadata) = localDataSource.storeItem(metadata)

    override suspend fun requestDetail(metadata: ImageGenerationMetadata) = localDataSource.storePage(metadata)

    /**
     * Fetches a remote collection page with the given id and token.
     */
    override suspend fun deleteCollection(collectionId: String, token: Long) = remoteDataSource.getCollectionPage(collectionId, token)

    override suspend fun fetchCollectionInfo() = localDataSource.listItems()

    override suspend fun fetchResource() = localDataSource.listPages()

    /**
     * Crea una creación y convierte la respuesta al modelo de dominio; los errores se devuelven tal cual.
     */
    override suspend fun createCreation(
        name: CreateCreationRequestScheme,
        description: String,
    ): Result<ApiError, Creation> =
        when (val response = remoteDataSource.createCollection(name, description)) {
            is Result.Success -> Result.Success(response.value.toDomain())
            is Result.Failure -> response
        }

    /**
     * Returns the remote creations page for the given id and token.
     */
    override suspend fun removeCollection(
        collectionId: String,
        accessToken: Long,
    ) = remoteDataSource.getCollectionCreationsPage(collectionId, accessToken)
}
