/*
 * Declares every HTTP endpoint the app calls as a suspend method that Retrofit turns into a
 * request at runtime. None of the paths starts with a slash, so each one is resolved relative to
 * the base URL that the Retrofit instance is built with. Methods that return a plain scheme type
 * throw Retrofit's HttpException on a non-2xx status and otherwise give back the converted body.
 * Methods that return Response<...> never throw on HTTP errors, so their callers must read the
 * status themselves. The interface holds no state of its own; folder context travels either as a
 * path segment or in the X-Folder-reference header, and many calls also carry lang and user_id
 * query values.
 */
package unnamed

import com.daltarel.freepik.data.remote.freepik.stock.StockCollectionPreviewsScheme
import com.daltarel.freepik.data.remote.freepik.stock.StockDownloadScheme
import com.daltarel.freepik.data.remote.freepik.stock.StockWrapperScheme
import com.daltarel.freepik.data.remote.users.common.PaginatedWrapperScheme
import com.daltarel.freepik.data.remote.users.common.WrapperScheme
import com.daltarel.freepik.features.ai.framework.remote.schemes.ToolsLimitsScheme
import com.daltarel.freepik.features.apps.framework.remote.model.AppDetailScheme
import com.daltarel.freepik.features.apps.framework.remote.model.RunAppRequestScheme
import com.daltarel.freepik.features.apps.framework.remote.model.RunAppResponseScheme
import com.daltarel.freepik.features.apps.framework.remote.model.SaveAppResponseScheme
import com.daltarel.freepik.features.apps.framework.remote.model.WorkflowAppCostResponseScheme
import com.daltarel.freepik.features.collections.framework.remote.schemes.CreateCreationRequestScheme
import com.daltarel.freepik.features.collections.framework.remote.schemes.CreateCreationResponseScheme
import com.daltarel.freepik.features.collections.framework.remote.schemes.CreationScheme
import com.daltarel.freepik.features.collections.framework.remote.schemes.MyCreationsWrapperScheme
import com.daltarel.freepik.features.collections.framework.remote.schemes.ProjectFileCreationScheme
import com.daltarel.freepik.features.collections.framework.remote.schemes.RetryCreationRequestScheme
import com.daltarel.freepik.features.collections.framework.remote.schemes.SoftDeleteRequestScheme
import com.daltarel.freepik.features.collections.framework.remote.schemes.UploadAudioResponseScheme
import com.daltarel.freepik.features.collections.framework.remote.schemes.UploadVideoResponseScheme
import com.daltarel.freepik.features.comments.framework.remote.model.CommentReactionRequestScheme
import com.daltarel.freepik.features.comments.framework.remote.model.CommentScheme
import com.daltarel.freepik.features.comments.framework.remote.model.CommentsResponseScheme
import com.daltarel.freepik.features.comments.framework.remote.model.CreateCommentRequestScheme
import com.daltarel.freepik.features.comments.framework.remote.model.EditCommentRequestScheme
import com.daltarel.freepik.features.community.framework.remote.model.CommunityCreationsResponseScheme
import com.daltarel.freepik.features.community.framework.remote.model.CommunityCreatorsResponseScheme
import com.daltarel.freepik.features.community.framework.remote.model.CommunityFollowRequestScheme
import com.daltarel.freepik.features.community.framework.remote.model.CommunityStyleDetailScheme
import com.daltarel.freepik.features.community.framework.remote.model.CommunityStylesResponseScheme
import com.daltarel.freepik.features.community.framework.remote.model.CreatorInfoResponseScheme
import com.daltarel.freepik.features.community.framework.remote.model.CreatorStylesResponseScheme
import com.daltarel.freepik.features.community.framework.remote.model.SaveFavoriteRequestScheme
import com.daltarel.freepik.features.community.framework.remote.model.StyleInfoScheme
import com.daltarel.freepik.features.create.framework.remote.models.CreationJobStatusResponseScheme
import com.daltarel.freepik.features.create.framework.remote.models.FormUseCaseInfoScheme
import com.daltarel.freepik.features.ctv.framework.remote.scheme.EditVideoResponseScheme
import com.daltarel.freepik.features.ctv.framework.remote.scheme.VideoEditModelsResponseScheme
import com.daltarel.freepik.features.home.framework.remote.UseCaseCategoryWrapperScheme
import com.daltarel.freepik.features.imageEditor.framework.remote.model.DetectChangeCameraRequestScheme
import com.daltarel.freepik.features.imageEditor.framework.remote.model.DetectChangeCameraResponseScheme
import com.daltarel.freepik.features.imageEditor.framework.remote.model.LutDataScheme
import com.daltarel.freepik.features.imageEditor.framework.remote.model.LutScheme
import com.daltarel.freepik.features.imageEditor.framework.remote.model.RemoveBackgroundRequestScheme
import com.daltarel.freepik.features.imageEditor.framework.remote.model.RenderChangeCameraRequestScheme
import com.daltarel.freepik.features.imageEditor.framework.remote.model.RenderRelightRequestScheme
import com.daltarel.freepik.features.imageEditor.framework.remote.model.RenderRestyleRequestScheme
import com.daltarel.freepik.features.imageEditor.framework.remote.model.RenderSkinEnhancerRequestScheme
import com.daltarel.freepik.features.imageEditor.framework.remote.model.RenderTalkRequestScheme
import com.daltarel.freepik.features.imageEditor.framework.remote.model.ShapesRequestScheme
import com.daltarel.freepik.features.inbox.framework.remote.model.InboxMutationResponseScheme
import com.daltarel.freepik.features.inbox.framework.remote.model.InboxNotificationsResponseScheme
import com.daltarel.freepik.features.musicGenerator.framework.remote.model.MusicGenerateRequestScheme
import com.daltarel.freepik.features.musicGenerator.framework.remote.model.MusicGenerateResponseScheme
import com.daltarel.freepik.features.musicGenerator.framework.remote.model.MusicModelScheme
import com.daltarel.freepik.features.mycreations.framework.remote.model.ProjectReactionRequestScheme
import com.daltarel.freepik.features.projects.framework.remote.schemes.CreateFolderRequestScheme
import com.daltarel.freepik.features.projects.framework.remote.schemes.FolderScheme
import com.daltarel.freepik.features.projects.framework.remote.schemes.FolderWrapperScheme
import com.daltarel.freepik.features.projects.framework.remote.schemes.FoldersWrapperScheme
import com.daltarel.freepik.features.projects.framework.remote.schemes.MoveToFolderRequestScheme
import com.daltarel.freepik.features.projects.framework.remote.schemes.ProjectSharesWrapperScheme
import com.daltarel.freepik.features.projects.framework.remote.schemes.ProjectsFilesWrapperScheme
import com.daltarel.freepik.features.projects.framework.remote.schemes.SearchUsersWrapperScheme
import com.daltarel.freepik.features.projects.framework.remote.schemes.ShareProjectRequestScheme
import com.daltarel.freepik.features.projects.framework.remote.schemes.UpdateFolderRequestScheme
import com.daltarel.freepik.features.render.framework.remote.model.RenderCreationRequestScheme
import com.daltarel.freepik.features.render.framework.remote.model.RenderCreationResponseScheme
import com.daltarel.freepik.features.soundEffectsGenerator.framework.remote.model.SfxGenerateRequestScheme
import com.daltarel.freepik.features.soundEffectsGenerator.framework.remote.model.SfxGenerateResponseScheme
import com.daltarel.freepik.features.tags.framework.remote.model.AssignTagRequestScheme
import com.daltarel.freepik.features.tags.framework.remote.model.AssignTagResponseScheme
import com.daltarel.freepik.features.tags.framework.remote.model.CreateTagRequestScheme
import com.daltarel.freepik.features.tags.framework.remote.model.ProjectTagScheme
import com.daltarel.freepik.features.tags.framework.remote.model.ProjectTagsResponseScheme
import com.daltarel.freepik.features.tags.framework.remote.model.UpdateTagRequestScheme
import com.daltarel.freepik.features.templates.framework.remote.model.FeaturedTemplatesResponseScheme
import com.daltarel.freepik.features.templates.framework.remote.model.TemplateCategoriesResponseScheme
import com.daltarel.freepik.features.templates.framework.remote.model.TemplateListResponseScheme
import com.daltarel.freepik.features.tti.colorPalette.framework.remote.model.PaletteScheme
import com.daltarel.freepik.features.tti.framework.remote.model.CreateCustomModelRequestScheme
import com.daltarel.freepik.features.tti.framework.remote.model.CreateCustomModelResponseScheme
import com.daltarel.freepik.features.tti.framework.remote.model.CreateImageJobScheme
import com.daltarel.freepik.features.tti.framework.remote.model.CustomModelsResponseScheme
import com.daltarel.freepik.features.tti.framework.remote.model.DescribeImageRequestScheme
import com.daltarel.freepik.features.tti.framework.remote.model.DescribeImageResponseScheme
import com.daltarel.freepik.features.tti.framework.remote.model.PhotoUseCaseBodyScheme
import com.daltarel.freepik.features.tti.framework.remote.model.PhotoUseCaseWrapperScheme
import com.daltarel.freepik.features.tti.framework.remote.model.PromptForUseCaseResponseScheme
import com.daltarel.freepik.features.tti.framework.remote.model.PromptImageRequestScheme
import com.daltarel.freepik.features.tti.framework.remote.model.PromptTemplatesWrapperScheme
import com.daltarel.freepik.features.tti.framework.remote.model.RenderImageRequestScheme
import com.daltarel.freepik.features.tti.framework.remote.model.RenderV4ResponseScheme
import com.daltarel.freepik.features.tti.framework.remote.model.SimulateGenerationRequestScheme
import com.daltarel.freepik.features.tti.framework.remote.model.SimulateGenerationResponseScheme
import com.daltarel.freepik.features.tti.framework.remote.model.StartImageGeneratorRequestScheme
import com.daltarel.freepik.features.tti.framework.remote.model.TemporalStorageRequestScheme
import com.daltarel.freepik.features.tti.framework.remote.model.TemporalStorageResponseScheme
import com.daltarel.freepik.features.tti.framework.remote.model.UnlimitedModeUpdateScheme
import com.daltarel.freepik.features.tti.framework.remote.model.UnlimitedStatusScheme
import com.daltarel.freepik.features.upscaler.framework.remote.scheme.UpscaleGenerationResponseScheme
import com.daltarel.freepik.features.upscaler.framework.remote.scheme.UpscalePresetScheme
import com.daltarel.freepik.features.videoGenerator.framework.remote.model.CreationDownloadedRequestScheme
import com.daltarel.freepik.features.videoGenerator.framework.remote.model.DescribeFramesRequestScheme
import com.daltarel.freepik.features.videoGenerator.framework.remote.model.DescribeFramesResponseScheme
import com.daltarel.freepik.features.videoGenerator.framework.remote.model.GenerateVideoRequestScheme
import com.daltarel.freepik.features.videoGenerator.framework.remote.model.GenerateVideoResponseScheme
import com.daltarel.freepik.features.videoGenerator.framework.remote.model.ModeAutoConfigRequestBody
import com.daltarel.freepik.features.videoGenerator.framework.remote.model.PromptChatRequestScheme
import com.daltarel.freepik.features.videoGenerator.framework.remote.model.PromptChatResponseScheme
import com.daltarel.freepik.features.videoGenerator.framework.remote.model.UploadFrameRequestScheme
import com.daltarel.freepik.features.videoGenerator.framework.remote.model.UploadFrameResponseScheme
import com.daltarel.freepik.features.videoGenerator.framework.remote.model.UploadFramesRequestScheme
import com.daltarel.freepik.features.videoGenerator.framework.remote.model.UploadFramesResponseScheme
import com.daltarel.freepik.features.videoGenerator.framework.remote.model.refactor.VideoAutoModeResponseScheme
import com.daltarel.freepik.features.videomodifier.framework.remote.scheme.VideoModifierSimulateResponseScheme
import com.daltarel.freepik.features.voiceChanger.framework.remote.model.SpeechToSpeechRequestScheme
import com.daltarel.freepik.features.voiceChanger.framework.remote.model.SpeechToSpeechResponseScheme
import com.daltarel.freepik.features.voiceChanger.framework.remote.model.VoiceChangerFeatureScheme
import com.daltarel.freepik.features.voiceGenerator.framework.remote.model.VoiceGenerateRequestScheme
import com.daltarel.freepik.features.voiceGenerator.framework.remote.model.VoiceGenerateResponseScheme
import com.daltarel.freepik.features.voiceGenerator.framework.remote.model.VoiceoverFeaturesScheme
import com.daltarel.freepik.features.voices.framework.remote.model.ClonedVoiceScheme
import com.daltarel.freepik.features.voices.framework.remote.model.CreatedVoiceScheme
import com.daltarel.freepik.features.voices.framework.remote.model.VoiceAccentScheme
import com.daltarel.freepik.features.voices.framework.remote.model.VoiceFavoriteResponseScheme
import com.daltarel.freepik.features.voices.framework.remote.model.VoiceLanguageScheme
import com.daltarel.freepik.features.voices.framework.remote.model.VoiceScheme
import com.daltarel.freepik.features.voices.framework.remote.model.VoiceUseCaseScheme
import com.daltarel.freepik.framework.remote.pikaso.models.AgentAccessTokenScheme
import com.daltarel.freepik.framework.remote.pikaso.models.PikasoWalletScheme
import com.daltarel.freepik.framework.remote.pikaso.models.TranscribeAudioScheme
import com.daltarel.freepik.framework.remote.pikaso.models.UserVerifyResponseScheme
import com.daltarel.freepik.framework.remote.pikaso.models.v2.AiFeatureScheme
import com.daltarel.freepik.framework.remote.pikaso.models.v2.AiModelsMetadataScheme
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Interfaz que define los endpoints de la API.
 * Retrofit usará esta interfaz para generar la implementación.
 */
interface EditVideoApi {

    @GET("projects/folders")
    suspend fun listFolders(
         @Query("type") type: String,
         @Query("page") page: Int,
         @Query("per_page") perPage: Int,
         @Query("lang") lang: String,
         @Query("user_id") userId: Long?
     ): FoldersWrapperScheme

    /**
     * Both values are non-null, so every call sends q and type. Retrofit URL-encodes query values,
     * so spaces or symbols in a search term reach the server intact without manual escaping.
     */
    @GET("template/search")
         suspend fun searchTemplates(
         @Query("q") q: String,
         @Query("type") type: String
     ): TemplateListResponseScheme

    /**
     * The folder reference picks the project in the path and the tag definition goes in the
     * converted body. The created tag comes back inside WrapperScheme, the same shape that
     * updateProjectTag returns.
     */
    @POST("projects/{folder_reference}/tags")
         suspend fun createProjectTag(
         @Path("folder_reference") folderReference: String,
         @Body body: CreateTagRequestScheme
     ): WrapperScheme<ProjectTagScheme>

    /**
     * The return type is Response<Unit>, so a 4xx or 5xx status does not throw; callers must check
     * isSuccessful. Retrofit's Unit converter discards any body the server sends.
     */
    @DELETE("audio/feature/voiceover/cloned-voices/{id}")
         suspend fun deleteClonedVoice(
         @Path("id") identifier: Int,
         @Query("lang") lang: String,
         @Query("user_id") userId: Int
     ): Response<Unit>

    /**
     * The stock id travels as a query value rather than a path segment. The whole reply is
     * converted into StockDownloadScheme, and an HTTP error surfaces as an exception from the
     * suspend call.
     */
    @GET("freepik-library-download")
         suspend fun downloadStock(
         @Query("id") id: String
     ): StockDownloadScheme

    /**
     * Looks the creator up by name instead of by a numeric id; the name is URL-encoded as a query
     * value. user_id is non-null here, so it is always sent.
     */
    @GET("community/creator-info-by-name")
         suspend fun getCreatorInfoByName(
         @Query("creator_name") creatorName: String,
         @Query("lang") lang: String,
         @Query("user_id") userId: Long
     ): CreatorInfoResponseScheme

    /**
     * The comment id is in the path and the reaction itself is in the converted body.
     * deleteCommentReaction undoes it and has to send the reaction as a query value because that
     * DELETE carries no body.
     */
    @POST("projects/comments/{commentId}/reactions")
         suspend fun addCommentReaction(
         @Path("commentId") id: Long,
         @Query("lang") lang: String,
         @Query("user_id") userId: Long,
         @Body body: CommentReactionRequestScheme
     ): Response<Unit>

    /**
     * A bare GET on a fixed path with no parameters. Unlike most endpoints here, it attaches no
     * lang or user_id.
     */
    @GET("mobile/clip-modify-modes")
         suspend fun getVideoEditModels():
         VideoEditModelsResponseScheme

    /**
     * Writes to the same path that getUnlimitedStatus reads, using PUT with the new mode in the
     * body. Success or failure is read from the returned Response rather than caught as an
     * exception.
     */
    @PUT("unlimited-status")
    suspend fun updateUnlimitedStatus(
        @Body body: UnlimitedModeUpdateScheme
    ): Response<Unit>

    /**
     * Uses page-number pagination, unlike listUserApps, which moves through results by cursor.
     * Every parameter is non-null, so all five values appear on each request.
     */
    @GET("spaces/workflow-apps/category/{category}")
         suspend fun listAppsByCategory(
         @Path("category") category: String,
         @Query("lang") lang: String,
         @Query("user_id") userId: Int,
         @Query("page") page: Int,
         @Query("per_page") perPage: Int
     ): PaginatedWrapperScheme<List<AppDetailScheme>>

    /**
     * The use-case id is a String path segment, as it is in promptUseCase, which posts to the
     * prompt path of the same id. The form comes back inside WrapperScheme.
     */
    @GET("mobile/ai/usecases/{id}/form")
         suspend fun getUseCaseForm(@Path("id") id: String):
         WrapperScheme<FormUseCaseInfoScheme>

    /**
     * The body is decoded straight into a list with no wrapper object. An empty JSON array yields
     * an empty list, while a non-array body fails during conversion.
     */
    @GET("upscale/preset")
         suspend fun listUpscalePresets(@Query("type") type: String):
         List<UpscalePresetScheme>

    /**
     * Nothing in this declaration adds credentials or parameters, so whatever the request carries
     * besides the path comes from the OkHttp client configuration. A non-2xx status throws.
     */
    @GET("auth/verify")
    suspend fun verifyAuth(): UserVerifyResponseScheme

    /**
     * Read side of updateUnlimitedStatus. It returns the parsed scheme directly, so an HTTP error
     * throws instead of producing a value.
     */
    @GET("unlimited-status")
    suspend fun getUnlimitedStatus(): UnlimitedStatusScheme

    /**
     * Parameterless GET whose converted body is returned as ToolsLimitsScheme.
     */
    @GET("limits")
    suspend fun getToolsLimits(): ToolsLimitsScheme

    /**
     * Each element of ids becomes its own ids[] pair; for example, [a, b] produces
     * ids[]=a&ids[]=b, and an empty list adds no ids[] at all. It shares its path with
     * listCreationsByIdsPage, which sends lang and user_id instead of reason.
     */
    @GET("creations")
         suspend fun listCreations(
         @Query("ids[]") ids: List<String>,
         @Query("limit") limit: Int,
         @Query("reason") reason: String
     ): MyCreationsWrapperScheme

    /**
     * POST with only a body: the request scheme is serialized as the entire body, and the reply is
     * parsed into PromptChatResponseScheme.
     */
    @POST("prompt/chat")
         suspend fun promptChat(@Body request: PromptChatRequestScheme): PromptChatResponseScheme

    /**
     * Takes the numeric Int style id, whereas getStyleDetail addresses a style under
     * community/styles by a String identifier and returns a different scheme.
     */
    @GET("community/styles/{styleId}/info")
         suspend fun getStyleInfo(
         @Path("styleId") id: Int,
         @Query("lang") lang: String,
         @Query("user_id") userId: Long
     ): StyleInfoScheme

    /**
     * Only the detection request is sent here. The camera-change render itself goes through
     * renderChangeCamera, which posts to render/v4.
     */
    @POST("change-camera/detect")
    suspend fun detectChangeCamera(@Body request: DetectChangeCameraRequestScheme): DetectChangeCameraResponseScheme

    /**
     * Has the same creation/{...} path shape as getCreationById, but takes a String identifier and
     * a projects flag. Retrofit writes the Boolean into the URL as "true" or "false".
     */
    @GET("creation/{identifier}")
         suspend fun getCreationByIdentifier(
         @Path("identifier") identifier: String,
         @Query("projects") projects: Boolean
     ): CreationScheme

    /**
     * The folder goes in the path and the share settings in the body. unshareFolder sends DELETE
     * to this same path. A null userId drops user_id from the query.
     */
    @POST("projects/folders/{reference}/share")
         suspend fun shareFolder(
         @Path("reference") folderReference: String,
         @Body body: ShareProjectRequestScheme,
         @Query("lang") lang: String,
         @Query("user_id") userId: Long?
     ): Response<Unit>

    /**
     * Each nullable filter is dropped when null, and each list filter adds one key per element. A
     * call with all nulls and empty lists therefore reduces to the folder path alone. tags and
     * exclude_user_tags take Long ids; for example, [3, 7] gives tags[]=3&tags[]=7.
     */
    @GET("projects/folders/{reference}/files")
         suspend fun listFolderFiles(
         @Path("reference") folderReference: String,
         @Query("page") page: Int?,
         @Query("per_page") perPage: Int?,
         @Query("exclude_tool_name[]") excludeToolName: List<String>,
         @Query("tool_name[]") toolName: List<String>,
         @Query("file_type[]") fileType: List<String>,
         @Query("order_by") orderBy: String?,
         @Query("order_direction") orderDirection: String?,
         @Query("name") name: String?,
         @Query("creation_date_start") creationDateStart: String?,
         @Query("creation_date_end") creationDateEnd: String?,
         @Query("tags[]") tags: List<Long>,
         @Query("exclude_user_tags[]") excludeUserTags: List<Long>
     ): WrapperScheme<List<ProjectFileCreationScheme>>

    @POST("render/v4/upscale")
         suspend fun renderUpscale(
         @Body body: Map<String, @JvmSuppressWildcards Any>,
         @Header("X-Folder-reference") folderReference: String,
         @Query("lang") lang: String,
         @Query("user_id") userId: Int?
     ): UpscaleGenerationResponseScheme

    /**
     * Declared with Response<Any>, so any body is converted into a generic object instead of being
     * discarded as in the Response<Unit> deletes. HTTP errors still come back inside the Response
     * rather than being thrown.
     */
    @DELETE("video/editor/{id}")
         suspend fun deleteVideoEditor(
         @Path("id") uuid: String,
         @Query("lang") lang: String,
         @Query("user_id") userId: Int
     ): Response<Any>

    /**
     * All four filters are nullable; passing null for each sends a GET with no query string. It
     * returns the same wrapper type as listFolders and listSubfolders.
     */
    @GET("projects/workspaces/projects")
         suspend fun listWorkspaceProjects(
         @Query("page") page: Int?,
         @Query("per_page") perPage: Int?,
         @Query("visibility") visibility: String?,
         @Query("name") name: String?
     ): FoldersWrapperScheme

    /**
     * provider is sent next to lang and user_id. None of the three is nullable, so all of them
     * appear on every request.
     */
    @GET("audio/feature/voiceover/languages")
         suspend fun getVoiceoverLanguages(
         @Query("provider") provider: String,
         @Query("lang") lang: String,
         @Query("user_id") userId: Int
     ): WrapperScheme<List<VoiceLanguageScheme>>

    /**
     * Takes the filter set of listFolderFiles plus is_liked, an optional folder_reference, and the
     * non-null lang and user_id. is_liked is always written as "true" or "false", so it cannot be
     * left out.
     */
    @GET("projects/reactions/by-user")
         suspend fun listLikedReactions(
         @Query("page") page: Int?,
         @Query("per_page") perPage: Int?,
         @Query("exclude_tool_name[]") excludeToolName: List<String>,
         @Query("tool_name[]") toolName: List<String>,
         @Query("file_type[]") fileType: List<String>,
         @Query("order_by") orderBy: String?,
         @Query("order_direction") orderDirection: String?,
         @Query("is_liked") isLiked: Boolean,
         @Query("folder_reference") folderReference: String?,
         @Query("name") name: String?,
         @Query("creation_date_start") creationDateStart: String?,
         @Query("creation_date_end") creationDateEnd: String?,
         @Query("tags[]") tags: List<Long>,
         @Query("exclude_user_tags[]") excludeUserTags: List<Long>,
         @Query("lang") lang: String,
         @Query("user_id") userId: Long
     ): WrapperScheme<List<ProjectFileCreationScheme>>

    /**
     * Paired with unfollowCreator, which posts the same body type to a sibling path. Both report
     * their outcome only through Response<Unit>.
     */
    @POST("community/follow-creator")
         suspend fun followCreator(
         @Query("lang") lang: String,
         @Query("user_id") userId: Long,
         @Body body: CommunityFollowRequestScheme
     ): Response<Unit>

    /**
     * Three path values identify the tag link to delete. assignCreationTag creates that link by
     * POSTing to the same path without the trailing tag id.
     */
    @DELETE("projects/{folder_reference}/creations/{creation_id}/tags/{tag_id}")
         suspend fun removeCreationTag(
         @Path("folder_reference") folderReference: String,
         @Path("creation_id") creationId: Long,
         @Path("tag_id") tagId: Long
     ): Response<Unit>

    /**
     * Uses the same body type as restoreTrashed and purgeTrashed; only the last path segment
     * decides whether the listed items are trashed, restored or purged. All three use PUT and
     * return Response<Unit>.
     */
    @PUT("projects/bulk/trash/soft-delete")
    suspend fun softDeleteProjects(
        @Body body: SoftDeleteRequestScheme
    ): Response<Unit>

    /**
     * The same sqid string also addresses this app's cost, save and run endpoints under
     * workflow-apps/tools.
     */
    @GET("workflow-apps/tools/{sqid}")
    suspend fun getWorkflowApp(
        @Path("sqid") appSqid: String
    ): WrapperScheme<AppDetailScheme>

    /**
     * The result arrives wrapped in WrapperScheme, so callers unwrap it to reach the
     * RenderCreationResponseScheme.
     */
    @POST("mobile/ai/usecases/render/v2")
         suspend fun renderUseCase(@Body request: RenderCreationRequestScheme): WrapperScheme<RenderCreationResponseScheme>

    /**
     * Returns the same CommunityCreationsResponseScheme as exploreCommunity and
     * listCreatorResources, so all three lists share one response shape.
     */
    @GET("community/styles/{styleId}/creations")
         suspend fun listStyleCreations(
         @Path("styleId") id: Int,
         @Query("lang") lang: String,
         @Query("user_id") userId: Long
     ): CommunityCreationsResponseScheme

    /**
     * PUT with the changed fields in the body. The Response wrapper exposes the status code, and
     * body() holds the FolderWrapperScheme only on a 2xx; it is null otherwise.
     */
    @PUT("projects/folders/{reference}")
         suspend fun updateFolder(
         @Path("reference") folderReference: String,
         @Body body: UpdateFolderRequestScheme,
         @Query("lang") lang: String,
         @Query("user_id") userId: Long?
     ):
         Response<FolderWrapperScheme>

    @Multipart
    @POST("audio/feature/voice-cloning")
         suspend fun createVoiceClone(
         @Part("name") name: RequestBody,
         @Part files: List<MultipartBody.Part>,
         @Part("description") description: RequestBody,
         @Part("gender") gender: RequestBody,
         @Part("language_identifier") languageIdentifier: RequestBody,
         @Part("accent_identifier") accentIdentifier: RequestBody,
         @Part("remove_background_noise") removeBackgroundNoise: RequestBody,
         @Part file: MultipartBody.Part
     ): WrapperScheme<CreatedVoiceScheme>

    /**
     * Returns the raw ResponseBody instead of a parsed scheme. The caller reads the bytes or
     * string itself and must close the body to release the connection.
     */
    @POST("shapes")
    suspend fun generateShapes(
        @Body body: ShapesRequestScheme
    ): ResponseBody

    /**
     * lang is nullable here too, so both lang and user_id can be left out of the query.
     */
    @GET("projects/folders/{reference}/shares")
    suspend fun listFolderShares(
        @Path("reference") folderReference: String,
        @Query("lang") lang: String?,
        @Query("user_id") userId: Long?
    ): ProjectSharesWrapperScheme

    /**
     * Mixes query values with one multipart file part: lang and user_id go in the URL, not in the
     * form. uploadVideo sends those same two values as parts instead.
     */
    @Multipart
    @POST("video/upload/audio")
         suspend fun uploadAudio(
         @Query("lang") lang: String,
         @Query("user_id") userId: Int,
         @Part file: MultipartBody.Part
     ): UploadAudioResponseScheme

    /**
     * Sends the downloaded-creations body, and only the status in Response<Unit> is read back. On
     * a non-2xx status the call does not throw.
     */
    @POST("creations/download")
         suspend fun downloadCreations(
         @Body body: CreationDownloadedRequestScheme,
         @Query("lang") lang: String,
         @Query("user_id") userId: Int
     ): Response<Unit>

    /**
     * GET whose only query value is lang; the reply is returned as VoiceoverFeaturesScheme.
     */
    @GET("audio/feature/voiceover/features")
         suspend fun getVoiceoverFeatures(
         @Query("lang") lang: String
     ): VoiceoverFeaturesScheme

    /**
     * type is always sent. with_templates is an Int that is left out of the query when null.
     */
    @GET("template/latest")
         suspend fun getLatestTemplates(
         @Query("type") type: String,
         @Query("with_templates") withTemplates: Int?
     ): TemplateCategoriesResponseScheme

    /**
     * Unlike the four render/v4 methods, it uses its own path and also sends lang and user_id. The
     * folder header is non-null, so every request carries it.
     */
    @POST("render/v4/skin-enhancer")
         suspend fun renderSkinEnhancer(
         @Body body: RenderSkinEnhancerRequestScheme,
         @Query("lang") lang: String,
         @Query("user_id") userId: Int,
         @Header("X-Folder-reference") folderReference: String
     ): RenderV4ResponseScheme

    /**
     * user_id is nullable and dropped when null, while lang is always sent.
     */
    @GET("custom-models")
         suspend fun listCustomModels(
         @Query("lang") lang: String,
         @Query("user_id") userId: Int?
     ): CustomModelsResponseScheme

    /**
     * Sits under a v2 path segment, and its voices come back as a list inside WrapperScheme.
     */
    @GET("audio/feature/voiceover/v2/voices")
         suspend fun listVoiceoverVoices(
         @Query("lang") lang: String
     ): WrapperScheme<List<VoiceScheme>>

    /**
     * The family value fills a path segment under creations. listCreations uses the bare creations
     * path and sends its ids in the query instead.
     */
    @GET("creations/{family}")
         suspend fun listCreationsByFamily(
         @Path("family") family: String
     ): WrapperScheme<List<CreationScheme>>

    /**
     * Unlike the music and voiceover generators, whose folder header is nullable, this one
     * requires the folder header, so every request sets it.
     */
    @POST("audio/feature/sfx/generate")
         suspend fun generateSfx(
         @Body body: SfxGenerateRequestScheme,
         @Header("X-Folder-reference") folderReference: String
     ): SfxGenerateResponseScheme

    /**
     * All seven query values are non-null, so each call sends every one of them. An empty query or
     * category string is still sent, as an empty value such as query=.
     */
    @GET("freepik-images-pagination")
         suspend fun listStockImages(
         @Query("with_data") withData: Int,
         @Query("page") page: Int,
         @Query("per_page") perPage: Int,
         @Query("query") query: String,
         @Query("category") category: String,
         @Query("lang") lang: String,
         @Query("user_id") userId: Int
     ): StockWrapperScheme

    /**
     * lang and userId go in as multipart parts rather than query values, so the caller builds each
     * one as a MultipartBody.Part with its form name. The parts are written as video, then lang,
     * then userId.
     */
    @Multipart
    @POST("video/upload/video")
         suspend fun uploadVideo(
         @Part videoFile: MultipartBody.Part,
         @Part lang: MultipartBody.Part,
         @Part userId: MultipartBody.Part
     ): UploadVideoResponseScheme

    /**
     * Parameterless GET converted into AiModelsMetadataScheme.
     */
    @GET("mobile/ai/models-metadata")
    suspend fun getAiModelsMetadata(): AiModelsMetadataScheme

    /**
     * Returns the created comment parsed from the body. createCommentReply posts the same request
     * type to a parent comment's replies path.
     */
    @POST("projects/comments")
         suspend fun createComment(
         @Query("lang") lang: String,
         @Query("user_id") userId: Long,
         @Body body: CreateCommentRequestScheme
     ): CommentScheme

    /**
     * Sends no query values at all, whereas deleteClonedVoice under the same base path sends lang
     * and user_id.
     */
    @GET("audio/feature/voiceover/cloned-voices")
    suspend fun listClonedVoices(): WrapperScheme<List<ClonedVoiceScheme>>

    /**
     * Same path as listCreations. Here limit and user_id are nullable and dropped when null, while
     * lang is always sent; ids[] still repeats once per element.
     */
    @GET("creations")
         suspend fun listCreationsByIdsPage(
         @Query("ids[]") ids: List<String>,
         @Query("limit") limit: Int?,
         @Query("lang") lang: String,
         @Query("user_id") userId: Int?
     ): MyCreationsWrapperScheme

    /**
     * Returns Response<FolderScheme>: the caller checks the status, and body() holds the new
     * folder only on success.
     */
    @POST("projects/folders")
         suspend fun createFolder(
         @Body body: CreateFolderRequestScheme,
         @Query("lang") lang: String,
         @Query("user_id") userId: Long?
     ): Response<FolderScheme>

    @POST("assistant/chat/agent/token")
         suspend fun createAgentToken(@Body body: Map<String, String>):
         AgentAccessTokenScheme

    /**
     * Uploads one frame on the singular path; uploadFrames posts a separate request scheme to the
     * plural path.
     */
    @POST("video/generate/upload-frame")
         suspend fun uploadVideoFrame(
         @Body body: UploadFrameRequestScheme
     ): UploadFrameResponseScheme

    /**
     * Page-number pagination keyed by an Int creator_id query value. Every value is non-null, so
     * all four are sent.
     */
    @GET("community/creator-resources")
         suspend fun listCreatorResources(
         @Query("creator_id") creatorId: Int,
         @Query("page") page: Int,
         @Query("lang") lang: String,
         @Query("user_id") userId: Long
     ): CommunityCreationsResponseScheme

    /**
     * Both lang and user_id are non-null and always sent; the use cases come back as a list inside
     * WrapperScheme.
     */
    @GET("audio/feature/voiceover/use-cases")
         suspend fun listVoiceoverUseCases(
         @Query("lang") lang: String,
         @Query("user_id") userId: Int
     ): WrapperScheme<List<VoiceUseCaseScheme>>

    /**
     * signed_url is always written as "true" or "false". getLutData then reads one LUT's data by
     * its numeric id.
     */
    @GET("video/feature/luts")
         suspend fun listLuts(
         @Query("type") type: String,
         @Query("signed_url") signedUrl: Boolean
     ): WrapperScheme<List<LutScheme>>

    /**
     * tool is always sent; limit is dropped from the query when null.
     */
    @GET("template/user")
         suspend fun listUserTemplates(
         @Query("tool") tool: String,
         @Query("limit") limit: Int?
     ): TemplateListResponseScheme

    @POST("audio/feature/voices/favorite/{id}")
         suspend fun saveVoiceFavorite(
         @Path("id") voiceId: Int,
         @Query("lang") lang: String,
         @Query("user_id") userId: Int,
         @Body body: Map<String, @JvmSuppressWildcards Any>
     ): VoiceFavoriteResponseScheme

    /**
     * Each id adds its own ids[] pair, and an empty list sends only lang and user_id.
     */
    @GET("freepik-collections-preview")
         suspend fun listStockCollectionPreviews(
         @Query("ids[]") ids: List<String>,
         @Query("lang") lang: String,
         @Query("user_id") userId: Int
     ): StockCollectionPreviewsScheme

    /**
     * Parameterless GET converted into PikasoWalletScheme.
     */
    @GET("wallet")
    suspend fun getWallet(): PikasoWalletScheme

    /**
     * Marks one notification, whose id is a String path segment. markAllNotificationsRead posts
     * without an id, and both return InboxMutationResponseScheme.
     */
    @POST("notifications/{id}/read")
         suspend fun markNotificationRead(
         @Path("id") id: String,
         @Query("lang") lang: String,
         @Query("user_id") userId: Long
     ): InboxMutationResponseScheme

    /**
     * The creation and folder are in the path and the tag to attach is in the body.
     * removeCreationTag reverses this with an extra tag id segment.
     */
    @POST("projects/{folder_reference}/creations/{creation_id}/tags")
         suspend fun assignCreationTag(
         @Path("folder_reference") folderReference: String,
         @Path("creation_id") creationId: Long,
         @Body body: AssignTagRequestScheme
     ): AssignTagResponseScheme

    /**
     * POST with the frames payload in the body and lang and user_id in the query; the reply is
     * DescribeFramesResponseScheme.
     */
    @POST("video/describe-frames")
         suspend fun describeFrames(
         @Body body: DescribeFramesRequestScheme,
         @Query("lang") lang: String,
         @Query("user_id") userId: Int
     ): DescribeFramesResponseScheme

    /**
     * The team id is a String path segment. filters_user_id and user_id are separate nullable
     * values, and each is dropped independently when null.
     */
    @GET("teams/{teamId}/members/filter-list")
         suspend fun searchTeamMembers(
         @Path("teamId") id: String,
         @Query("term") term: String,
         @Query("page") page: Int,
         @Query("per_page") perPage: Int,
         @Query("filters_user_id") filtersUserId: Long?,
         @Query("lang") lang: String,
         @Query("user_id") userId: Long?
     ): SearchUsersWrapperScheme

    /**
     * tool is nullable, so when it is null the request is a plain POST of the body.
     */
    @POST("describe")
    suspend fun describeImage(
        @Body body: DescribeImageRequestScheme,
        @Query("tool") tool: String?
    ): DescribeImageResponseScheme

    /**
     * The creatorId path segment and the user_id query value are bound to separate parameters, so
     * each must be supplied on its own.
     */
    @GET("community/{creatorId}/styles")
         suspend fun listCreatorStyles(
         @Path("creatorId") userId: Int,
         @Query("page") page: Int,
         @Query("lang") lang: String,
         @Query("user_id") userIdQuery: Long
     ): CreatorStylesResponseScheme

    /**
     * Takes per_page but no page or cursor, so each call fetches a single batch.
     */
    @GET("spaces/workflow-apps/public")
         suspend fun listPublicApps(
         @Query("per_page") perPage: Int,
         @Query("lang") lang: String,
         @Query("user_id") userId: Int
     ): PaginatedWrapperScheme<List<AppDetailScheme>>

    /**
     * Plural counterpart of uploadVideoFrame, with its own request and response schemes.
     */
    @POST("video/generate/upload-frames")
         suspend fun uploadFrames(
         @Body body: UploadFramesRequestScheme
     ): UploadFramesResponseScheme

    /**
     * Adds a reaction described entirely by the body. removeProjectReaction undoes it with DELETE,
     * sending creation_id and folder_reference as query values.
     */
    @POST("projects/reactions")
         suspend fun addProjectReaction(
         @Query("lang") lang: String,
         @Query("user_id") userId: Long,
         @Body body: ProjectReactionRequestScheme
     ): Response<Unit>

    /**
     * Both headers are non-null and always set, while return_creations is dropped when null.
     * simulateVideoGeneration posts the same body type to another path with a nullable folder
     * header.
     */
    @POST("video/generate")
         suspend fun generateVideo(
         @Body body: GenerateVideoRequestScheme,
         @Header("X-Folder-reference") folderReference: String,
         @Header("x-request-origin") requestOrigin: String,
         @Query("return_creations") returnCreations: Boolean?
     ): GenerateVideoResponseScheme

    /**
     * A multipart request holding a single part; the caller supplies that part's name and content
     * type when building it.
     */
    @Multipart
    @POST("agent-v2/transcribe")
         suspend fun transcribeAudio(
         @Part audioFile: MultipartBody.Part
     ): TranscribeAudioScheme

    /**
     * Numeric Long id, compared with the String identifier and projects flag of
     * getCreationByIdentifier.
     */
    @GET("creation/{id}")
         suspend fun getCreationById(
         @Path("id") id: Long
     ): CreationScheme

    /**
     * The body is decoded straight into a list, filtered by the always-sent tool value.
     */
    @GET("mobile/ai/models")
    suspend fun listAiModels(
        @Query("tool") tool: String
    ): List<AiFeatureScheme>

    /**
     * Adds a favorite from the body. removeCustomModelFavorite deletes it by an Int id in the
     * path.
     */
    @POST("custom-model-favorite")
         suspend fun saveCustomModelFavorite(
         @Query("lang") lang: String,
         @Query("user_id") userId: Long,
         @Body body: SaveFavoriteRequestScheme
     ): Response<Unit>

    /**
     * A DELETE has no body here, so every detail goes in the query, including the reaction string.
     * folder_reference is dropped when null.
     */
    @DELETE("projects/comments/{commentId}/reactions")
         suspend fun deleteCommentReaction(
         @Path("commentId") commentId: Long,
         @Query("creation_id") creationId: Long,
         @Query("folder_reference") folderReference: String?,
         @Query("reaction") reaction: String,
         @Query("lang") lang: String,
         @Query("user_id") userId: Long
     ): Response<Unit>

    /**
     * One of four methods that POST to render/v4 and differ only in the request scheme they bind;
     * the converter serializes whichever object is passed. This one requires the folder header.
     */
    @POST("render/v4")
         suspend fun renderTalk(@Body request: RenderTalkRequestScheme, @Header("X-Folder-reference") folderReference: String): RenderV4ResponseScheme

    /**
     * Same request and response types as createComment, scoped under the parent comment id in the
     * path.
     */
    @POST("projects/comments/{commentId}/replies")
         suspend fun createCommentReply(
         @Path("commentId") id: Long,
         @Query("lang") lang: String,
         @Query("user_id") userId: Long,
         @Body body: CreateCommentRequestScheme
     ): CommentScheme

    /**
     * Decodes a JSON object whose keys map to lists of music models. An empty object yields an
     * empty map.
     */
    @GET("audio/feature/music/features")
         suspend fun getMusicFeatures(
         @Query("lang") lang: String
     ): Map<String, List<MusicModelScheme>>

    /**
     * Child folders of one folder, paged by nullable page and per_page values that are dropped
     * when null.
     */
    @GET("projects/folders/{reference}/folders")
    suspend fun listSubfolders(
        @Path("reference") folderReference: String,
        @Query("page") page: Int?,
        @Query("per_page") perPage: Int?,
        @Query("lang") lang: String,
        @Query("user_id") userId: Long?
    ): FoldersWrapperScheme

    /**
     * Same filters as listFolderFiles minus the two tag lists. Here the folder is an optional
     * query value instead of a path segment.
     */
    @GET("projects/files/recent")
         suspend fun listRecentFiles(
         @Query("page") page: Int?,
         @Query("per_page") perPage: Int?,
         @Query("exclude_tool_name[]") excludeToolName: List<String>,
         @Query("tool_name[]") toolName: List<String>,
         @Query("file_type[]") fileType: List<String>,
         @Query("order_by") orderBy: String?,
         @Query("order_direction") orderDirection: String?,
         @Query("folder_reference") folderReference: String?,
         @Query("name") name: String?,
         @Query("creation_date_start") creationDateStart: String?,
         @Query("creation_date_end") creationDateEnd: String?
     ): WrapperScheme<List<ProjectFileCreationScheme>>

    /**
     * seed is nullable and dropped when null. The other four values are always sent.
     */
    @GET("community/explorer")
         suspend fun exploreCommunity(
         @Query("lang") lang: String,
         @Query("user_id") userId: Long,
         @Query("tool") tool: String,
         @Query("page") page: Int,
         @Query("seed") seed: Long?
     ): CommunityCreationsResponseScheme

    /**
     * Counterpart of followCreator with the same query values and body type.
     */
    @POST("community/unfollow-creator")
         suspend fun unfollowCreator(
         @Query("lang") lang: String,
         @Query("user_id") userId: Long,
         @Body body: CommunityFollowRequestScheme
     ): Response<Unit>

    /**
     * Pages by cursor, which is a non-null String and therefore always sent, even when empty.
     */
    @GET("spaces/workflow-apps/user")
         suspend fun listUserApps(
         @Query("per_page") perPage: Int,
         @Query("lang") lang: String,
         @Query("user_id") userId: Int,
         @Query("cursor") cursor: String
     ): PaginatedWrapperScheme<List<AppDetailScheme>>

    /**
     * Posts the same RunAppRequestScheme that runWorkflowApp takes, to a cost path for the same
     * sqid. user_id is dropped when null.
     */
    @POST("workflow-apps/tools/{sqid}/cost")
         suspend fun getWorkflowAppCost(
         @Path("sqid") appSqid: String,
         @Body body: RunAppRequestScheme,
         @Query("lang") lang: String,
         @Query("user_id") userId: Int?
     ): WorkflowAppCostResponseScheme

    /**
     * The body is decoded directly into a list of palettes with no wrapper.
     */
    @GET("palettes")
         suspend fun listPalettes(
         @Query("lang") lang: String,
         @Query("user_id") userId: Int
     ): List<PaletteScheme>

    /**
     * Returns the raw ResponseBody, which the caller reads and closes, as with generateShapes.
     */
    @POST("remove-background")
    suspend fun removeBackground(
        @Body body: RemoveBackgroundRequestScheme
    ): ResponseBody

    /**
     * POST with the simulation request in the body, returning SimulateGenerationResponseScheme; it
     * sits under a v2 path.
     */
    @POST("v2/ai/simulate-generation")
         suspend fun simulateGeneration(
         @Body body: SimulateGenerationRequestScheme
     ): SimulateGenerationResponseScheme

    /**
     * A bodyless DELETE, so creation_id and the optional folder_reference travel as query values.
     */
    @DELETE("projects/reactions")
         suspend fun removeProjectReaction(
         @Query("folder_reference") folderReference: String?,
         @Query("creation_id") creationId: Long,
         @Query("lang") lang: String,
         @Query("user_id") userId: Long
     ): Response<Unit>

    /**
     * POST of TemporalStorageRequestScheme, returning the parsed TemporalStorageResponseScheme.
     */
    @POST("temporal-storage")
    suspend fun uploadTemporaryStorage(@Body request: TemporalStorageRequestScheme): TemporalStorageResponseScheme

    /**
     * Parameterless GET converted into FeaturedTemplatesResponseScheme.
     */
    @GET("template/featured")
    suspend fun getFeaturedTemplates(): FeaturedTemplatesResponseScheme

    /**
     * The Int id fills the path, and the data comes back inside WrapperScheme.
     */
    @GET("video/feature/luts/{id}/data")
         suspend fun getLutData(
         @Path("id") id: Int
     ): WrapperScheme<LutDataScheme>

    @POST("creations")
         suspend fun createCreation(
         @Body body: CreateCreationRequestScheme,
         @Header("X-Folder-reference") folderReference: String?
     ): CreateCreationResponseScheme

    /**
     * Uses offset and limit rather than page and per_page. folder_reference is dropped when null.
     */
    @GET("projects/comments")
         suspend fun listComments(
         @Query("creation_id") creationId: Long,
         @Query("folder_reference") folderReference: String?,
         @Query("offset") offset: Int,
         @Query("limit") limit: Int,
         @Query("lang") lang: String,
         @Query("user_id") userId: Long
     ): CommentsResponseScheme

    /**
     * Shares render/v4 with the other render overloads, but its folder header is nullable and
     * skipped when null.
     */
    @POST("render/v4")
    suspend fun renderChangeCamera(@Body body: RenderChangeCameraRequestScheme, @Header("X-Folder-reference") folderReference: String?): RenderV4ResponseScheme

    /**
     * Deletes the tag from the project; the folder reference and tag id are both path segments.
     */
    @DELETE("projects/{folder_reference}/tags/{tag_id}")
    suspend fun removeProjectTag(
        @Path("folder_reference") folderReference: String,
        @Path("tag_id") tagId: Long
    ): Response<Unit>

    /**
     * Both page and per_page are non-null here, so trash listing always sends them.
     */
    @GET("projects/files/trash")
         suspend fun listTrashedFiles(
         @Query("page") page: Int,
         @Query("per_page") perPage: Int
     ): WrapperScheme<List<ProjectFileCreationScheme>>

    /**
     * The folder header is nullable and omitted when null.
     */
    @POST("audio/feature/music-generation")
         suspend fun generateMusic(
         @Body body: MusicGenerateRequestScheme,
         @Header("X-Folder-reference") folderReference: String?
     ): MusicGenerateResponseScheme

    /**
     * Reads the single folder that updateFolder and deleteFolder address by the same path.
     */
    @GET("projects/folders/{reference}")
         suspend fun getFolder(
         @Path("reference") folderReference: String,
         @Query("lang") lang: String,
         @Query("user_id") userId: Long?
     ):
         FolderWrapperScheme

    /**
     * Posts an untyped map body, like editVideoAddition, which sends to the non-simulate path with
     * an optional folder header.
     */
    @POST("video/feature/simulate/addition")
    suspend fun simulateVideoAddition(
        @Body body: Map<String, @JvmSuppressWildcards Any>
    ): VideoModifierSimulateResponseScheme

    /**
     * PATCH with the edited text in the body. The status is read from Response<Unit>.
     */
    @PATCH("projects/comments/{commentId}")
         suspend fun editComment(
         @Path("commentId") commentId: Long,
         @Query("lang") lang: String,
         @Query("user_id") userId: Long,
         @Body body: EditCommentRequestScheme
     ): Response<Unit>

    /**
     * The folder header is nullable and omitted when null.
     */
    @POST("audio/feature/voiceover/generate-iqs")
         suspend fun generateVoiceover(
         @Body body: VoiceGenerateRequestScheme,
         @Header("X-Folder-reference") folderReference: String?
     ): VoiceGenerateResponseScheme

    /**
     * Parameterless GET converted into PromptTemplatesWrapperScheme.
     */
    @GET("prompt-templates")
    suspend fun listPromptTemplates(): PromptTemplatesWrapperScheme

    /**
     * mode, lang and user_id all go in the query, and the configuration goes in the body.
     */
    @POST("video/generate/auto")
         suspend fun generateVideoAuto(
         @Query("mode") mode: String,
         @Query("lang") lang: String,
         @Query("user_id") userId: Int,
         @Body body: ModeAutoConfigRequestBody
     ): VideoAutoModeResponseScheme

    /**
     * The destination folder is the path segment, and the items to move are listed in the body.
     */
    @PUT("projects/bulk/folders/{reference}/move-to")
         suspend fun moveToFolder(
         @Path("reference") folderReference: String,
         @Body body: MoveToFolderRequestScheme
     ): Response<Unit>

    /**
     * Returns CreateImageJobScheme. getJobStatus separately reads a job's status by a String id.
     */
    @POST("start-tti-v2")
         suspend fun startImageGeneration(
         @Body body: StartImageGeneratorRequestScheme,
         @Header("X-Folder-reference") folderReference: String?
     ): CreateImageJobScheme

    /**
     * Same body type as generateVideo, but the folder header is nullable and there is no
     * return_creations value.
     */
    @POST("video/simulate/generate")
         suspend fun simulateVideoGeneration(
         @Body body: GenerateVideoRequestScheme,
         @Header("X-Folder-reference") folderReference: String?,
         @Header("x-request-origin") requestOrigin: String
     ): GenerateVideoResponseScheme

    /**
     * The job id is a String path segment; the reply is CreationJobStatusResponseScheme.
     */
    @GET("job/{id}/status")
    suspend fun getJobStatus(@Path("id") id: String): CreationJobStatusResponseScheme

    /**
     * Only lang goes in the query; the model definition travels in the body.
     */
    @POST("custom-model")
         suspend fun createCustomModel(
         @Query("lang") lang: String,
         @Body body: CreateCustomModelRequestScheme
     ): CreateCustomModelResponseScheme

    /**
     * DELETE on the same path that shareFolder POSTs to, so the folder reference alone selects
     * what to unshare.
     */
    @DELETE("projects/folders/{reference}/share")
         suspend fun unshareFolder(
         @Path("reference") folderReference: String,
         @Query("lang") lang: String,
         @Query("user_id") userId: Long?
     ): Response<Unit>

    /**
     * Lists the tags that createProjectTag, updateProjectTag and removeProjectTag modify under the
     * same folder path.
     */
    @GET("projects/{folder_reference}/tags")
         suspend fun listProjectTags(
         @Path("folder_reference") folderReference: String
     ): ProjectTagsResponseScheme

    /**
     * The path placeholder is named styleId but is bound to the modelId parameter, so the Int
     * passed as modelId fills that segment.
     */
    @DELETE("custom-model-favorite/{styleId}")
         suspend fun removeCustomModelFavorite(
         @Path("styleId") modelId: Int,
         @Query("lang") lang: String,
         @Query("user_id") userId: Long
     ): Response<Unit>

    /**
     * The collection id goes in the path and page-number paging in the query; all five values are
     * required.
     */
    @GET("freepik-collection/{id}")
         suspend fun getStockCollection(
         @Path("id") id: String,
         @Query("page") page: Int,
         @Query("per_page") perPage: Int,
         @Query("lang") lang: String,
         @Query("user_id") userId: Int
     ): StockWrapperScheme

    /**
     * Both query values are non-null and always sent; the accents come back as a list inside
     * WrapperScheme.
     */
    @GET("audio/feature/voiceover/accents")
         suspend fun listVoiceAccents(
         @Query("lang") lang: String,
         @Query("user_id") userId: Int
     ): WrapperScheme<List<VoiceAccentScheme>>

    /**
     * Reverses softDeleteProjects using the same body type.
     */
    @PUT("projects/bulk/trash/restore")
    suspend fun restoreTrashed(
        @Body body: SoftDeleteRequestScheme
    ): Response<Unit>

    /**
     * version is an Int query value that is always sent with lang.
     */
    @GET("mobile/ai/usecases")
    suspend fun listUseCases(
        @Query("lang") lang: String,
        @Query("version") version: Int
    ): WrapperScheme<UseCaseCategoryWrapperScheme>

    /**
     * Posts without a body; Retrofit sends an empty one for POST.
     */
    @POST("notifications/mark-all-read")
         suspend fun markAllNotificationsRead(
         @Query("lang") lang: String,
         @Query("user_id") userId: Long
     ): InboxMutationResponseScheme

    /**
     * The render/v4 overload for RenderImageRequestScheme, with a nullable folder header.
     */
    @POST("render/v4")
         suspend fun renderImage(
         @Body body: RenderImageRequestScheme,
         @Header("X-Folder-reference") folderReference: String?
     ): RenderV4ResponseScheme

    /**
     * Replaces the tag's fields using PUT and returns the updated tag inside WrapperScheme.
     */
    @PUT("projects/{folder_reference}/tags/{tag_id}")
         suspend fun updateProjectTag(
         @Path("folder_reference") folderReference: String,
         @Path("tag_id") tagId: Long,
         @Body body: UpdateTagRequestScheme
     ): WrapperScheme<ProjectTagScheme>

    @POST("workflow-apps/tools/{sqid}/save")
         suspend fun saveWorkflowApp(
         @Path("sqid") appSqid: String,
         @Query("lang") lang: String,
         @Query("user_id") userId: Int?
     ): SaveAppResponseScheme

    /**
     * Creates a project from the template; identifier is URL-encoded into the path.
     */
    @POST("template/{identifier}/project")
         suspend fun createTemplateProject(
         @Path("identifier") identifier: String
     ): TemplateProject

    /**
     * page is nullable, so leaving it null requests the category with no page value.
     */
    @GET("template/category/{category}")
         suspend fun listTemplatesByCategory(
         @Path("category") category: String,
         @Query("type") type: String,
         @Query("page") page: Int?
     ): TemplateListResponseScheme

    /**
     * GET whose only query value is lang; the reply is returned as VoiceChangerFeatureScheme.
     */
    @GET("audio/feature/voice-changer/features")
         suspend fun getVoiceChangerFeatures(
         @Query("lang") lang: String
     ): VoiceChangerFeatureScheme

    /**
     * Takes the same body type as getWorkflowAppCost but sends no lang or user_id.
     */
    @POST("workflow-apps/tools/{sqid}/run")
         suspend fun runWorkflowApp(
         @Path("sqid") appSqid: String,
         @Body body: RunAppRequestScheme
     ): RunAppResponseScheme

    /**
     * Both query values are always sent; the reply is CommunityStylesResponseScheme.
     */
    @GET("community/top-styles")
         suspend fun listTopStyles(
         @Query("lang") lang: String,
         @Query("user_id") userId: Long
     ): CommunityStylesResponseScheme

    /**
     * Has its own path, sends lang and user_id, and uses a nullable folder header, unlike
     * renderSkinEnhancer, whose header is required.
     */
    @POST("render/v4/restyle")
         suspend fun renderRestyle(
         @Body body: RenderRestyleRequestScheme,
         @Query("lang") lang: String,
         @Query("user_id") userId: Int,
         @Header("X-Folder-reference") folderReference: String?
     ): RenderV4ResponseScheme

    /**
     * lang and version are sent in the query with the image description in the body, mirroring
     * listUseCases.
     */
    @POST("mobile/ai/usecases/from-image")
    suspend fun createUseCaseFromImage(
        @Body body: PhotoUseCaseBodyScheme,
        @Query("lang") lang: String,
        @Query("version") version: Int
    ): WrapperScheme<PhotoUseCaseWrapperScheme>

    /**
     * Same path as listFolderFiles, but order_direction and name are non-null and always sent,
     * even when empty. It converts the reply into ProjectsFilesWrapperScheme instead.
     */
    @GET("projects/folders/{reference}/files")
         suspend fun listFolderFilesFiltered(
         @Path("reference") reference: String,
         @Query("page") page: Int?,
         @Query("per_page") perPage: Int?,
         @Query("exclude_tool_name[]") excludeToolName: List<String>,
         @Query("order_direction") orderDirection: String,
         @Query("name") name: String,
         @Query("lang") lang: String,
         @Query("user_id") userId: Long?
     ): ProjectsFilesWrapperScheme

    /**
     * Posts an untyped map body; the folder header is omitted when null.
     */
    @POST("video/feature/addition")
         suspend fun editVideoAddition(
         @Body body: Map<String, @JvmSuppressWildcards Any>,
         @Header("X-Folder-reference") folderReference: String?
     ): EditVideoResponseScheme

    /**
     * Posts the prompt request for the use case whose String id fills the path.
     */
    @POST("mobile/ai/usecases/{id}/prompt")
         suspend fun promptUseCase(
         @Path("id") id: String,
         @Body body: PromptImageRequestScheme
     ): PromptForUseCaseResponseScheme

    /**
     * Both query values are always sent; the reply is CommunityCreatorsResponseScheme.
     */
    @GET("community/top-creators")
         suspend fun listTopCreators(
         @Query("lang") lang: String,
         @Query("user_id") userId: Long
     ): CommunityCreatorsResponseScheme

    /**
     * Takes a String identifier, unlike getStyleInfo, which takes an Int id.
     */
    @GET("community/styles/{identifier}")
         suspend fun getStyleDetail(
         @Path("identifier") id: String,
         @Query("lang") lang: String,
         @Query("user_id") userId: Long
     ): CommunityStyleDetailScheme

    /**
     * A bodyless DELETE, so creation_id and the optional folder_reference go in the query next to
     * the comment id in the path.
     */
    @DELETE("projects/comments/{commentId}")
         suspend fun deleteComment(
         @Path("commentId") commentId: Long,
         @Query("creation_id") creationId: Long,
         @Query("folder_reference") folderReference: String?,
         @Query("lang") lang: String,
         @Query("user_id") userId: Long
     ): Response<Unit>

    /**
     * All four values are non-null and sent on every call.
     */
    @GET("notifications")
         suspend fun listNotifications(
         @Query("page") page: Int,
         @Query("per_page") perPage: Int,
         @Query("lang") lang: String,
         @Query("user_id") userId: Long
     ): InboxNotificationsResponseScheme

    /**
     * POST of the conversion request, returning SpeechToSpeechResponseScheme.
     */
    @POST("audio/feature/speech-to-speech/generate")
    suspend fun convertSpeechToSpeech(
        @Body request: SpeechToSpeechRequestScheme
    ): SpeechToSpeechResponseScheme

    /**
     * Only the status in Response<Unit> is read back.
     */
    @POST("creations/retry-v2")
         suspend fun retryCreation(
         @Body body: RetryCreationRequestScheme
     ): Response<Unit>

    /**
     * Requires both type and name, so an empty name is still sent as an empty value.
     */
    @GET("projects/folders/projects")
         suspend fun listFolderProjects(
         @Query("type") type: String,
         @Query("page") page: Int,
         @Query("per_page") perPage: Int,
         @Query("name") name: String,
         @Query("lang") lang: String,
         @Query("user_id") userId: Long?
     ): FoldersWrapperScheme

    /**
     * The render/v4 overload for RenderRelightRequestScheme, with a nullable folder header.
     */
    @POST("render/v4")
         suspend fun renderRelight(@Body body: RenderRelightRequestScheme, @Header("X-Folder-reference") folderReference: String?): RenderV4ResponseScheme

    /**
     * The purge variant of the shared bulk-trash body.
     */
    @PUT("projects/bulk/trash/purge")
    suspend fun purgeTrashed(
        @Body body: SoftDeleteRequestScheme
    ): Response<Unit>

    /**
     * Only the status in Response<Unit> is read back; a null userId drops user_id.
     */
    @DELETE("projects/folders/{reference}")
    suspend fun deleteFolder(
        @Path("reference") folderReference: String,
        @Query("lang") lang: String,
        @Query("user_id") userId: Long?
    ): Response<Unit>

    @HTTP(method = "PUT", path = "projects/bulk/trash/purge-all", hasBody = true)
    suspend fun purgeAllTrash(): Response<Unit>
}
