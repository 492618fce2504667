package unnamed

import com.daltarel.freepik.data.remote.freepik.author.AuthorDetailsWrapperScheme
import com.daltarel.freepik.data.remote.freepik.common.WrapperScheme
import com.daltarel.freepik.data.remote.freepik.home.HomeWrapperScheme
import com.daltarel.freepik.data.remote.freepik.resources.ResourceScheme
import com.daltarel.freepik.data.remote.freepik.searcher.SearchResponseScheme
import com.daltarel.freepik.data.remote.freepik.searcher.SearchResultScheme
import com.daltarel.freepik.features.categories.framework.remote.model.CategoryDetailScheme
import com.daltarel.freepik.features.categories.framework.remote.model.CategoryTopicScheme
import com.daltarel.freepik.features.checkout.framework.remote.body.PurchaseBody
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.Part
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * The stock content service (public host). Paths are relative to its base URL; the graph builds
 * it (case 29) and hands it to the stock data sources.
 */
interface PublicApi {

    @GET("v1/resources")
    suspend fun searchResources(
        @Query("locale") countryCode: String,
        @Query("term") term: String?,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int?,
        @QueryMap filters: Map<String, String>,
        @Query("order") order: String?,
        @Query("type") type: String? = null,
        @Query("slug") slug: String? = null,
    ): WrapperScheme<List<SearchResultScheme>>

    /** One resource with its formats, keywords and related resources (the resource page). */
    @GET("v1/resources/{id}")
    suspend fun getResource(@Path("id") id: Int, @Query("locale") lang: String): WrapperScheme<ResourceScheme>

    @GET("v1/authors/{id}")
    suspend fun getAuthor(@Path("id") authorId: Int): WrapperScheme<AuthorDetailsWrapperScheme>

    /** The stock catalogue's category topics (photos, illustrations, ...) with their categories. */
    @GET("v1/categories")
    suspend fun getCategoryTopics(@Query("locale") lang: String): WrapperScheme<List<CategoryTopicScheme>>

    /** One category with its topics and their subcategories. */
    @GET("v1/categories/{category}")
    suspend fun getCategoryDetail(
        @Path("category") category: String,
        @Query("locale") lang: String,
    ): WrapperScheme<CategoryDetailScheme>

    @GET("v1/home")
    suspend fun getHome(
        @Header("Authorization") credential: String,
        @Query("locale") lang: String,
        @Query("page") page: Int,
    ): WrapperScheme<HomeWrapperScheme>

    @POST("v1/purchases/{productId}/validate")
    suspend fun validatePurchase(@Path("productId") productId: String, @Body body: PurchaseBody): Response<Unit>

    /** Search by a picked image, sent as the multipart part "image". */
    @Multipart
    @POST("v1/resources/search-by-image")
    suspend fun searchByImage(
        @Part image: MultipartBody.Part,
        @Query("term") term: String,
        @Query("page") page: Int,
        @Query("type") type: String?,
        @QueryMap filters: Map<String, String>,
    ): SearchResponseScheme

    /** Search by a resource already in the catalogue, used as the reference image. */
    @GET("v1/resources/search-by-image/{id}")
    suspend fun searchByReference(
        @Path("id") reference: String,
        @Query("term") term: String,
        @Query("page") page: Int,
        @Query("type") type: String?,
        @QueryMap filters: Map<String, String>,
    ): SearchResponseScheme

    /** A further page of a search by image. */
    @GET("v1/resources/search-by-image")
    suspend fun searchByImagePage(@Query("term") term: String, @Query("page") page: Int): SearchResponseScheme

    // The user calls of DataRepository, named from that caller in the style of the paths above;
    // the original paths are unknown. Each returns a Call that the repository awaits.

    @GET("v1/user/session")
    fun fetchSession(@Query("email") email: String): Call<Session>

    @POST("v1/user/{userId}/token/refresh")
    fun refreshToken(@Path("userId") userId: String): Call<TokenRefresh>

    /** The user data at [path] (a full or relative URL); the body may be empty. */
    @GET
    fun fetchUserData(@Url path: String): Call<UserCollection?>

    @PUT("v1/user/settings/{setting}")
    fun updateSetting(@Path("setting") setting: String, @Query("value") value: String): Call<UserSetting>
}

/** The name the home and checkout sources use for the same service. */
typealias PublicCollectionsService = PublicApi
