package unnamed

import com.daltarel.freepik.data.remote.users.body.EditCollectionRequest
import com.daltarel.freepik.data.remote.users.collection.CollectionDataWrapperScheme
import com.daltarel.freepik.data.remote.users.collection.CollectionResourcesWrapperScheme
import com.daltarel.freepik.data.remote.users.collections.CollectionsWrapperScheme
import com.daltarel.freepik.framework.remote.pikaso.models.AgentAccessTokenScheme
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Every call suspends and returns Any?, so callers must check and cast the result themselves. All
 * calls except sync take the team id as their first argument.
 */
interface ApiService {
    suspend fun fetchItems(
        teamId: String,
        members: Long,
        request: List<*>
    ): Any?

    suspend fun submitList(
        teamId: String,
        items: List<*>
    ): Any?

    suspend fun fetchById(
        teamId: String,
        id: Long
    ): Any?

    suspend fun fetchOwner(
        teamId: String,
        name: String
    ): Any?

    suspend fun fetchPage(
        teamId: String,
        inviter: Long,
        isTeamMember: String
    ): Any?

    suspend fun updateItems(
        teamId: String,
        items: List<*>
    ): Any?

    suspend fun fetchByName(
        teamId: String,
        name: String
    ): Any?

    suspend fun fetchByKey(
        teamId: String,
        members: String,
        page: String
    ): Any?

    suspend fun removeItem(
        teamId: String
    ): Any?

    suspend fun removeItems(
        teamId: String,
        items: List<*>
    ): Any?

    suspend fun uploadFiles(
        teamId: String,
        members: ArrayList<*>,
        exclude: Long?
    ): Any?

    suspend fun queryPaged(
        teamId: String,
        page: Int,
        pageSize: Int,
        query: String
    ): Any?

    suspend fun searchFiltered(
        teamId: String,
        page: Int,
        pageSize: Int,
        query: String,
        filter: String,
        sortBy: String,
        order: String
    ): Any?

    suspend fun sync(): Any?

    /** Reports the creations downloaded (ResourceTagSaver): their ids to the configured address, with the language and user id. */
    @POST
    suspend fun createCollection(@Body tags: List<String>, @Header("Accept-Language") sessionId: String, @Url remoteUrl: String, @Query("user_id") fileType: Any): Any?

    /** Token for the agent service (read by AgentAccessTokenProvider). */
    @POST("assistant/chat/agent/token")
    suspend fun getAgentAccessToken(@Body body: Map<String, String>): AgentAccessTokenScheme

    // The signed-in user's collections (UserCollectionsAPIDataSource). These calls and their paths
    // are named from their callers, in the style of the user paths; the original paths are unknown.
    // Each sends the request locale and the user's bearer token.

    /** One page of the user's collections; with [resourceId] each tells whether that resource is in it. */
    @GET("v1/user/collections")
    suspend fun getCollections(
        @Query("locale") locale: String,
        @Header("Authorization") credential: String,
        @Query("page") page: Int,
        @Query("resource_id") resourceId: Int?,
    ): CollectionsWrapperScheme

    /** Puts one resource (body resource_id) in the collection. */
    @POST("v1/user/collections/{id}/resources")
    suspend fun addCollectionResource(
        @Path("id") collectionId: Int,
        @Query("locale") locale: String,
        @Header("Authorization") credential: String,
        @Body body: Map<String, Int>,
    ): Response<Unit>

    @GET("v1/user/collections/{id}")
    suspend fun getCollectionDetail(
        @Path("id") collectionId: Int,
        @Query("locale") locale: String,
        @Header("Authorization") credential: String,
    ): CollectionDataWrapperScheme

    /** One page of the collection's resources. */
    @GET("v1/user/collections/{id}/resources")
    suspend fun getCollectionResources(
        @Path("id") collectionId: Int,
        @Query("locale") locale: String,
        @Header("Authorization") credential: String,
        @Query("page") page: Int,
    ): CollectionResourcesWrapperScheme

    @POST("v1/user/collections")
    suspend fun createCollection(
        @Query("locale") locale: String,
        @Header("Authorization") credential: String,
        @Body body: EditCollectionRequest,
    ): CollectionDataWrapperScheme

    /** Name, description and visibility ("public" / "private"); making a collection public is an edit. */
    @PATCH("v1/user/collections/{id}")
    suspend fun editCollection(
        @Path("id") collectionId: Int,
        @Query("locale") locale: String,
        @Header("Authorization") credential: String,
        @Body body: EditCollectionRequest,
    ): Response<Unit>

    @DELETE("v1/user/collections/{id}")
    suspend fun deleteCollection(
        @Path("id") collectionId: Int,
        @Query("locale") locale: String,
        @Header("Authorization") credential: String,
    ): Response<Unit>

    /** Takes one resource out of the collection. */
    @DELETE("v1/user/collections/{id}/resources/{resourceId}")
    suspend fun removeCollectionResource(
        @Path("id") collectionId: Int,
        @Path("resourceId") resourceId: Int,
        @Query("locale") locale: String,
        @Header("Authorization") credential: String,
    ): Response<Unit>
}
