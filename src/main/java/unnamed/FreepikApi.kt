/*
 * Declares the HTTP endpoints of a Retrofit service as suspend functions. Retrofit builds the
 * implementation from the annotations, and each call becomes one request. Every path here is
 * relative, so it resolves against the base URL set where the service is created. Results come
 * back in three forms. A decoded scheme throws on a non-2xx status. A Response wrapper leaves the
 * caller to check the status. A raw ResponseBody must be read and closed by the caller. No state
 * is kept between calls, so values such as lang, user_id and the X-Folder-reference header are
 * passed on each call, and several paths are bound by more than one method that differ only in the
 * body they send.
 */
package unnamed

import com.daltarel.freepik.data.remote.ai.schemes.AiToolsWrapperScheme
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
import com.daltarel.freepik.features.brandkit.framework.remote.model.AgentAssetFromTemporalRequestScheme
import com.daltarel.freepik.features.brandkit.framework.remote.model.AgentAssetResponseScheme
import com.daltarel.freepik.features.brandkit.framework.remote.model.BrandKitDetailResponseScheme
import com.daltarel.freepik.features.brandkit.framework.remote.model.BrandKitsResponseScheme
import com.daltarel.freepik.features.brandkit.framework.remote.model.TemporalUploadUrlRequestScheme
import com.daltarel.freepik.features.brandkit.framework.remote.model.TemporalUploadUrlResponseScheme
import com.daltarel.freepik.features.brandkit.framework.remote.model.VerifyTemporalUploadRequestScheme
import com.daltarel.freepik.features.brandkit.framework.remote.model.VerifyTemporalUploadResponseScheme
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
import com.daltarel.freepik.features.imageEditor.framework.remote.model.StartRestyleRequestScheme
import com.daltarel.freepik.features.inbox.framework.remote.model.InboxMutationResponseScheme
import com.daltarel.freepik.features.inbox.framework.remote.model.InboxNotificationsResponseScheme
import com.daltarel.freepik.features.musicGenerator.framework.remote.model.MusicGenerateRequestScheme
import com.daltarel.freepik.features.musicGenerator.framework.remote.model.MusicGenerateResponseScheme
import com.daltarel.freepik.features.musicGenerator.framework.remote.model.MusicModelScheme
import com.daltarel.freepik.features.mycreations.framework.remote.model.ProjectReactionRequestScheme
import com.daltarel.freepik.features.organization.framework.remote.model.EnterpriseGroupsWrapperScheme
import com.daltarel.freepik.features.organization.framework.remote.model.EnterpriseSettingsScheme
import com.daltarel.freepik.features.organization.framework.remote.model.GroupCreatedResponseScheme
import com.daltarel.freepik.features.organization.framework.remote.model.GroupNameRequestScheme
import com.daltarel.freepik.features.organization.framework.remote.model.InviteMembersRequestScheme
import com.daltarel.freepik.features.organization.framework.remote.model.InviteMembersResponseScheme
import com.daltarel.freepik.features.organization.framework.remote.model.MemberEmailsRequestScheme
import com.daltarel.freepik.features.organization.framework.remote.model.ResendInvitationRequestScheme
import com.daltarel.freepik.features.organization.framework.remote.model.TeamInfoScheme
import com.daltarel.freepik.features.organization.framework.remote.model.TeamMembersWrapperScheme
import com.daltarel.freepik.features.organization.framework.remote.model.UpdateMemberRoleRequestScheme
import com.daltarel.freepik.features.organization.framework.remote.model.ValidateEmailsRequestScheme
import com.daltarel.freepik.features.organization.framework.remote.model.ValidateEmailsResponseScheme
import com.daltarel.freepik.features.originals.framework.remote.model.OriginalProductionDetailResponseScheme
import com.daltarel.freepik.features.originals.framework.remote.model.OriginalProductionsScheme
import com.daltarel.freepik.features.originals.framework.remote.model.OriginalVideoProgressScheme
import com.daltarel.freepik.features.originals.framework.remote.model.OriginalVideoResponseScheme
import com.daltarel.freepik.features.originals.framework.remote.model.SaveOriginalVideoProgressBody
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
 * Callers must invoke every method from a coroutine. A method that returns a plain scheme resumes
 * with the decoded body or throws on an error status. A method that returns Response resumes with
 * the status and an optional body. A Query parameter with a nullable type is dropped from the URL
 * when null, and that is how a caller omits an optional filter.
 */
interface FreepikApi {

    // AI

    @GET("prompt-templates")
    suspend fun getPromptTemplates(): PromptTemplatesWrapperScheme

    /**
     * Takes no arguments and returns the decoded limits directly, so a rejected request surfaces
     * as an exception and never as an empty value.
     */
    @GET("limits")
    suspend fun getToolLimits(): ToolsLimitsScheme

    /** The AI tools listed on the Tools tab. */
    @GET("mobile/ai/tools")
    suspend fun getAiTools(): AiToolsWrapperScheme

    /**
     * The tool argument becomes the tool query parameter. The reply is decoded as a bare list
     * rather than a wrapper object, so the server must answer with a top-level array.
     */
    @GET("mobile/ai/models")
    suspend fun getAiModels(
        @Query("tool") tool: String
    ): List<AiFeatureScheme>

    /**
     * Fetches all metadata as one object with no filter, unlike getAiModels, which narrows the
     * models by tool.
     */
    @GET("mobile/ai/models-metadata")
    suspend fun getAiModelsMetadata(): AiModelsMetadataScheme

    /**
     * The request scheme is serialized into the request body by the converter the Retrofit
     * instance was built with, and the reply is decoded the same way.
     */
    @POST("prompt/chat")
    suspend fun chatPrompt(
        @Body body: PromptChatRequestScheme
    ): PromptChatResponseScheme

    /**
     * The body is a plain string-to-string map rather than a scheme, so the caller chooses which
     * keys are sent. The configured converter serializes it into the body.
     */
    @POST("assistant/chat/agent/token")
    suspend fun getAgentAccessToken(
        @Body body: Map<String, String>
    ): AgentAccessTokenScheme

    // Users
    @GET("auth/verify")
    suspend fun verifyAuth(): UserVerifyResponseScheme

    /**
     * Takes no arguments; the whole reply is decoded into one wallet scheme.
     */
    @GET("wallet")
    suspend fun getWallet(): PikasoWalletScheme

    // Tti Generation
    @GET("custom-models")
    suspend fun getCustomModels(
        @Query("lang") lang: String,
        @Query("user_id") userId: Int?
    ): CustomModelsResponseScheme

    /**
     * Two inputs travel separately: lang goes into the query string and the model definition
     * becomes the body. Both are non-null, so both are always sent.
     */
    @POST("custom-model")
    suspend fun createCustomModel(
        @Query("lang") lang: String,
        @Body body: CreateCustomModelRequestScheme
    ): CreateCustomModelResponseScheme

    /**
     * Unlike getCustomModels, userId here is non-null, so user_id is always in the query. The
     * reply is a bare list of palettes.
     */
    @GET("palettes")
    suspend fun getPalettes(
        @Query("lang") lang: String,
        @Query("user_id") userId: Int
    ): List<PaletteScheme>

    /**
     * Shares its path with updateUnlimitedStatus below, which writes the same setting with PUT.
     */
    @GET("unlimited-status")
    suspend fun getUnlimitedStatus(): UnlimitedStatusScheme

    /**
     * Returns Response<Unit>, so a rejected update does not throw and the caller must check
     * isSuccessful. Any response body is discarded by the Unit conversion.
     */
    @PUT("unlimited-status")
    suspend fun updateUnlimitedStatus(
        @Body body: UnlimitedModeUpdateScheme
    ): Response<Unit>

    /**
     * The description request goes in the body and the tool name goes in the query. For example, a
     * tool value of "x" posts to describe?tool=x with the scheme as the body.
     */
    @POST("describe")
    suspend fun describeImage(
        @Body body: DescribeImageRequestScheme,
        @Query("tool") tool: String
    ): DescribeImageResponseScheme

    /**
     * Returns the raw ResponseBody without decoding it. The caller reads the bytes or stream
     * itself and must close the body to release the connection.
     */
    @POST("shapes")
    suspend fun generateShapes(
        @Body body: ShapesRequestScheme,
    ): ResponseBody

    /**
     * The simulation call has its own v2 path and sends no folder header, unlike
     * startImageGeneration below, which names a destination folder.
     */
    @POST("v2/ai/simulate-generation")
    suspend fun simulateGeneration(
        @Body request: SimulateGenerationRequestScheme
    ): SimulateGenerationResponseScheme

    /**
     * The X-Folder-reference header is typed as a non-null String, so it is sent on every call.
     * The reply is a job scheme rather than a finished result.
     */
    @POST("start-tti-v2")
    suspend fun startImageGeneration(
        @Body request: StartImageGeneratorRequestScheme,
        @Header("X-Folder-reference") folderReference: String
    ): CreateImageJobScheme

    /**
     * Five methods bind render/v4: renderImage, renderChangeCamera, renderRestyle, renderTalk and
     * renderRelight. They differ only in the body scheme, so the caller selects the operation by
     * choosing the method. All five require the folder header.
     */
    @POST("render/v4")
    suspend fun renderImage(
        @Body request: RenderImageRequestScheme,
        @Header("X-Folder-reference") folderReference: String
    ): RenderV4ResponseScheme

    /**
     * Uses the same endpoint and folder header as renderImage; only the camera-change request
     * scheme differs.
     */
    @POST("render/v4")
    suspend fun renderChangeCamera(
        @Body request: RenderChangeCameraRequestScheme,
        @Header("X-Folder-reference") folderReference: String
    ): RenderV4ResponseScheme

    /**
     * Uses the same endpoint and folder header as renderImage, with the restyle request scheme as
     * the body.
     */
    @POST("render/v4")
    suspend fun renderRestyle(
        @Body request: RenderRestyleRequestScheme,
        @Header("X-Folder-reference") folderReference: String
    ): RenderV4ResponseScheme

    /**
     * Uses the same endpoint and folder header as renderImage, with the talk request scheme as the
     * body.
     */
    @POST("render/v4")
    suspend fun renderTalk(
        @Body request: RenderTalkRequestScheme,
        @Header("X-Folder-reference") folderReference: String
    ): RenderV4ResponseScheme

    /**
     * Sends no folder header and posts to its own path, so it does not target a folder as
     * renderChangeCamera does.
     */
    @POST("change-camera/detect")
    suspend fun detectChangeCamera(
        @Body body: DetectChangeCameraRequestScheme
    ): DetectChangeCameraResponseScheme

    /**
     * Shares start-tti-v2 and the job reply type with startImageGeneration; only the body scheme
     * differs, here a restyle start request.
     */
    @POST("start-tti-v2")
    suspend fun startRestyleImageJob(
        @Body request: StartRestyleRequestScheme,
        @Header("X-Folder-reference") folderReference: String
    ): CreateImageJobScheme

    /**
     * The fifth binding of render/v4, sending the relight scheme with the required folder header.
     */
    @POST("render/v4")
    suspend fun renderRelight(
        @Body request: RenderRelightRequestScheme,
        @Header("X-Folder-reference") folderReference: String
    ): RenderV4ResponseScheme

    /**
     * The parameter is named effect but goes out as the request body. The reply is an undecoded
     * ResponseBody that the caller must consume and close.
     */
    @POST("remove-background")
    suspend fun removeBackground(
        @Body effect: RemoveBackgroundRequestScheme
    ): ResponseBody

    /**
     * Combines four inputs: the body, the lang and user_id queries, and the folder header. All
     * four are non-null, so each is always sent, on a subpath of render/v4 rather than the shared
     * endpoint.
     */
    @POST("render/v4/skin-enhancer")
    suspend fun renderSkinEnhancer(
        @Body request: RenderSkinEnhancerRequestScheme,
        @Query("lang") lang: String,
        @Query("user_id") userId: Int,
        @Header("X-Folder-reference") folderReference: String
    ): RenderV4ResponseScheme

    /**
     * The id replaces {id} in the path. Retrofit percent-encodes path values, so an id that
     * contains a slash stays one segment instead of splitting the path.
     */
    @GET("job/{id}/status")
    suspend fun getJobStatus(
        @Path("id") id: String
    ): CreationJobStatusResponseScheme

    /**
     * The type argument goes into the query string, and the reply is decoded as a bare list of
     * presets.
     */
    @GET("upscale/preset")
    suspend fun getUpscalePresets(
        @Query("type") type: String
    ): List<UpscalePresetScheme>

    /**
     * The body is a generic map. JvmSuppressWildcards stops Kotlin from compiling Any into a
     * wildcard type, which Retrofit rejects when it builds the method. The userId is nullable, so
     * user_id is left out when null.
     */
    @POST("render/v4/upscale")
    suspend fun upscaleRender(
        @Body request: Map<String, @JvmSuppressWildcards Any>,
        @Header("X-Folder-reference") folderReference: String,
        @Query("lang") lang: String,
        @Query("user_id") userId: Int?
    ): UpscaleGenerationResponseScheme

    // Creations
    @GET("creations")
    suspend fun getCreationsByIds(
        @Query("ids[]") ids: List<String>,
        @Query("limit") limit: Int,
        @Query("reason") reason: String?
    ): MyCreationsWrapperScheme

    /**
     * Shares the creations path with getCreationsByIds, which requires limit and sends reason
     * instead of lang and user_id. Each element of ids adds its own ids[] parameter, so ["a","b"]
     * yields two of them and an empty list yields none. The nullable arguments are omitted when
     * null.
     */
    @GET("creations")
    suspend fun getCreations(
        @Query("ids[]") ids: List<String>,
        @Query("limit") limit: Int?,
        @Query("lang") lang: String?,
        @Query("user_id") userId: Int?
    ): MyCreationsWrapperScheme

    /**
     * The family string fills the path segment, and the reply wraps a list of creations in the
     * shared wrapper type.
     */
    @GET("creations/{family}")
    suspend fun getCreationsByFamily(
        @Path("family") family: String
    ): WrapperScheme<List<CreationScheme>>

    /**
     * Creates a creation in the folder named by the required header and returns the decoded
     * creation reply.
     */
    @POST("creations")
    suspend fun createCreation(
        @Body body: CreateCreationRequestScheme,
        @Header("X-Folder-reference") folderReference: String
    ): CreateCreationResponseScheme

    /**
     * Returns Response<Unit>, so a failed retry shows up in the status the caller checks and is
     * not thrown.
     */
    @POST("creations/retry-v2")
    suspend fun retryCreation(
        @Body body: RetryCreationRequestScheme
    ): Response<Unit>

    /**
     * Sends only the storage request body, with no query or header parameters, and decodes the
     * storage reply.
     */
    @POST("temporal-storage")
    suspend fun storeTemporalFile(
        @Body body: TemporalStorageRequestScheme
    ): TemporalStorageResponseScheme

    /**
     * The body carries the frames to describe, while lang and user_id travel in the query string.
     * Both are non-null and always sent.
     */
    @POST("video/describe-frames")
    suspend fun describeFrames(
        @Body body: DescribeFramesRequestScheme,
        @Query("lang") lang: String,
        @Query("user_id") userId: Int
    ): DescribeFramesResponseScheme

    /**
     * A DELETE without a body; the id goes into the path and lang and user_id into the query.
     */
    @DELETE("video/editor/{id}")
    suspend fun deleteVideoEditor(
        @Path("id") id: String,
        @Query("lang") lang: String,
        @Query("user_id") userId: Int
    ): Response<Any>

    /**
     * The Int voiceId is written as decimal text into the path, so 42 becomes cloned-voices/42.
     * Returns Response<Unit>, so the caller checks the status.
     */
    @DELETE("audio/feature/voiceover/cloned-voices/{id}")
    suspend fun deleteClonedVoice(
        @Path("id") voiceId: Int,
        @Query("lang") lang: String,
        @Query("user_id") userId: Int
    ): Response<Unit>

    /**
     * Only lang is sent; the reply is one features object.
     */
    @GET("audio/feature/voiceover/features")
    suspend fun getVoiceoverFeatures(
        @Query("lang") lang: String
    ): VoiceoverFeaturesScheme

    /**
     * The Kotlin parameter is named catalog but is sent as provider, because the query key comes
     * from the annotation and not from the parameter name.
     */
    @GET("audio/feature/voiceover/languages")
    suspend fun getVoiceoverLanguages(
        @Query("provider") catalog: String,
        @Query("lang") lang: String,
        @Query("user_id") userId: Int
    ): WrapperScheme<List<VoiceLanguageScheme>>

    /**
     * Requires the same lang and user_id pair as the languages call but has no provider filter.
     */
    @GET("audio/feature/voiceover/accents")
    suspend fun getVoiceoverAccents(
        @Query("lang") lang: String,
        @Query("user_id") userId: Int
    ): WrapperScheme<List<VoiceAccentScheme>>

    /**
     * Same parameters as the accents call; only the path and the element type differ.
     */
    @GET("audio/feature/voiceover/use-cases")
    suspend fun getVoiceoverUseCases(
        @Query("lang") lang: String,
        @Query("user_id") userId: Int
    ): WrapperScheme<List<VoiceUseCaseScheme>>

    /**
     * Sends only lang with no user_id, unlike the other voiceover lists, and reads the v2 voices
     * path.
     */
    @GET("audio/feature/voiceover/v2/voices")
    suspend fun getVoiceoverVoices(
        @Query("lang") lang: String
    ): WrapperScheme<List<VoiceScheme>>

    /**
     * Takes no arguments and returns the cloned voices in the shared wrapper.
     */
    @GET("audio/feature/voiceover/cloned-voices")
    suspend fun getClonedVoices(): WrapperScheme<List<ClonedVoiceScheme>>

   /**
    * A multipart request. Each RequestBody with a name in its Part annotation becomes a form field
    * with that name, so text values such as remove_background_noise must be encoded by the caller.
    * The samples list and audio have no name in their annotation, so every MultipartBody.Part must
    * already carry its own form-data name and filename. Each element of samples is added as its
    * own part.
    */
   @Multipart
    @POST("audio/feature/voice-cloning")
    suspend fun cloneVoice(
        @Part("name") name: RequestBody,
        @Part samples: List<MultipartBody.Part>,
        @Part("description") description: RequestBody,
        @Part("gender") gender: RequestBody,
        @Part("language_identifier") languageIdentifier: RequestBody,
        @Part("accent_identifier") accentIdentifier: RequestBody,
        @Part("remove_background_noise") removeBackgroundNoise: RequestBody,
        @Part audio: MultipartBody.Part,

    ): WrapperScheme<CreatedVoiceScheme>

    /**
     * Posts the generation request with the required folder header and decodes the generation
     * reply.
     */
    @POST("audio/feature/voiceover/generate-iqs")
    suspend fun generateVoiceover(
        @Body body: VoiceGenerateRequestScheme,
        @Header("X-Folder-reference") folderReference: String
    ): VoiceGenerateResponseScheme

    /**
     * The body is a map whose values may be null; JvmSuppressWildcards is needed for the same
     * reason as in upscaleRender. The voiceId fills the path, and lang and user_id go into the
     * query.
     */
    @POST("audio/feature/voices/favorite/{id}")
    suspend fun favoriteVoice(
        @Path("id") voiceId: Int,
        @Query("lang") lang: String,
        @Query("user_id") userId: Int,
        @Body body: Map<String, @JvmSuppressWildcards Any?>
    ): VoiceFavoriteResponseScheme

    /**
     * Only lang is sent; the reply is decoded into the voice changer features scheme.
     */
    @GET("audio/feature/voice-changer/features")
    suspend fun getVoiceChangerFeatures(
        @Query("lang") lang: String
    ): VoiceChangerFeatureScheme

    /**
     * Sends no folder header, unlike the music and sound effect generation calls that follow.
     */
    @POST("audio/feature/speech-to-speech/generate")
    suspend fun generateSpeechToSpeech(
        @Body body: SpeechToSpeechRequestScheme
    ): SpeechToSpeechResponseScheme

    /**
     * The reply is decoded as a map from string keys to lists of models, so the top-level object
     * of the response is read as named groups of models.
     */
    @GET("audio/feature/music/features")
    suspend fun getMusicFeatures(
        @Query("lang") lang: String
    ): Map<String, List<MusicModelScheme>>

    /**
     * Requires the folder header alongside the generation body.
     */
    @POST("audio/feature/music-generation")
    suspend fun generateMusic(
        @Body body: MusicGenerateRequestScheme,
        @Header("X-Folder-reference") folderReference: String,
    ): MusicGenerateResponseScheme

    /**
     * Requires the folder header alongside the sound effect body, like generateMusic.
     */
    @POST("audio/feature/sfx/generate")
    suspend fun generateSoundEffect(
        @Body body: SfxGenerateRequestScheme,
        @Header("X-Folder-reference") folderReference: String
    ): SfxGenerateResponseScheme

    /**
     * A multipart request with one part that has no name in its annotation, so the caller must
     * build the audio part with its own form-data name.
     */
    @Multipart
    @POST("agent-v2/transcribe")
    suspend fun transcribeAudio(
        @Part audio: MultipartBody.Part,

    ): TranscribeAudioScheme

    // Edit AI APPS

    @GET("freepik-library-download")
    suspend fun getStockDownload(
        @Query("id") id: String
    ): StockDownloadScheme

    /**
     * The version is an Int written as text in the query string, alongside the required lang.
     */
    @GET("mobile/ai/usecases")
    suspend fun getAiUseCases(
        @Query("lang") lang: String,
        @Query("version") version: Int
    ): WrapperScheme<UseCaseCategoryWrapperScheme>

    /**
     * The use case id fills the path, and the form comes back inside the shared wrapper.
     */
    @GET("mobile/ai/usecases/{id}/form")
    suspend fun getUseCaseForm(
        @Path("id") id: String
    ): WrapperScheme<FormUseCaseInfoScheme>

    /**
     * Posts the image body while lang and version ride in the query string, and returns a wrapped
     * photo use case result.
     */
    @POST("mobile/ai/usecases/from-image")
    suspend fun getUseCaseFromImage(
        @Body request: PhotoUseCaseBodyScheme,
        @Query("lang") lang: String,
        @Query("version") version: Int
    ): WrapperScheme<PhotoUseCaseWrapperScheme>

    /**
     * The id selects the use case in the path, and the image prompt request is the body.
     */
    @POST("mobile/ai/usecases/{id}/prompt")
    suspend fun getPromptForUseCase(
        @Path("id") id: String,
        @Body body: PromptImageRequestScheme
    ): PromptForUseCaseResponseScheme

    /**
     * Sends only the render request body, with no folder header, and returns the render reply
     * inside the shared wrapper.
     */
    @POST("mobile/ai/usecases/render/v2")
    suspend fun renderUseCase(
        @Body request: RenderCreationRequestScheme
    ): WrapperScheme<RenderCreationResponseScheme>


    // Community

    @GET("community/explorer")
    suspend fun getCommunityExplorer(
        @Query("lang") lang: String,
        @Query("user_id") userId: Long,
        @Query("tool") filter: String,
        @Query("page") page: Int,
        @Query("seed") seed: Long?,
    ): CommunityCreationsResponseScheme

    /**
     * Takes no arguments and returns team info for the caller of the request.
     */
    @GET("organization/info")
    suspend fun getTeamInfo(): TeamInfoScheme

    /**
     * The teamId fills the organization path segment.
     */
    @GET("organization/{teamId}/settings")
    suspend fun getEnterpriseSettings(
        @Path("teamId") teamId: String
    ): EnterpriseSettingsScheme

    /**
     * Sends term, page and per_page on every call. The nullable filtersUserId and userId are
     * dropped when null, so the same method serves both filtered and unfiltered searches.
     */
    @GET("teams/{teamId}/members/filter-list")
    suspend fun searchTeamMembers(
        @Path("teamId") teamId: String,
        @Query("term") term: String,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int,
        @Query("filters_user_id") filtersUserId: Long?,
        @Query("lang") lang: String,
        @Query("user_id") userId: Long?,
    ): SearchUsersWrapperScheme

    /**
     * All five query parameters are non-null, so the paging, search term and sort settings are
     * always sent together.
     */
    @GET("organization/{teamId}/groups")
    suspend fun getTeamGroups(
        @Path("teamId") teamId: String,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int,
        @Query("term") term: String,
        @Query("sort") sort: String,
        @Query("sort_order") sortOrder: String,
    ): EnterpriseGroupsWrapperScheme

    /**
     * The GroupNameRequestScheme body is reused by updateTeamGroup, so creating and renaming a
     * group send the same shape.
     */
    @POST("organization/{teamId}/groups")
    suspend fun createTeamGroup(
        @Path("teamId") teamId: String,
        @Body body: GroupNameRequestScheme,
    ): GroupCreatedResponseScheme

    /**
     * The Kotlin name id fills {teamId}. All eight query parameters are non-null, so a caller must
     * pass a value for every filter and sort, even ones it does not narrow by.
     */
    @GET("organization/{teamId}/members")
    suspend fun getTeamMembers(
        @Path("teamId") id: String,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int,
        @Query("term") term: String,
        @Query("role") role: String,
        @Query("status_member") status: String,
        @Query("group_id") group: String,
        @Query("sort") sort: String,
        @Query("sort_order") order: String,
    ): TeamMembersWrapperScheme

    /**
     * Returns Response<FolderScheme>. The caller must check isSuccessful, because body() is null
     * when the status is an error.
     */
    @POST("projects/folders")
    suspend fun createFolder(
        @Body body: CreateFolderRequestScheme,
        @Query("lang") lang: String,
        @Query("user_id") userId: Long?,
    ): Response<FolderScheme>

    /**
     * A nullable page or per_page is omitted when null, leaving paging to the server. The
     * reference fills the path.
     */
    @GET("projects/folders/{reference}/folders")
    suspend fun getSubfolders(
        @Path("reference") reference: String,
        @Query("page") page: Int?,
        @Query("per_page") perPage: Int?,
        @Query("lang") lang: String,
        @Query("user_id") userId: Long?,
    ): FoldersWrapperScheme

    // Auth community
    @GET("creation/{id}")
    suspend fun getCreationById(@Path("id") id: Long): CreationScheme

    /**
     * Shares the creation/{…} path with getCreationById, which takes a Long and no projects flag.
     * The Boolean is written as true or false in the query.
     */
    @GET("creation/{identifier}")
    suspend fun getCreation(
        @Path("identifier") identifier: String,
        @Query("projects") includeProjects: Boolean,
    ): CreationScheme

    /**
     * The Int styleId fills the path before /info, and lang and user_id are required.
     */
    @GET("community/styles/{styleId}/info")
    suspend fun getCommunityStyleInfo(
        @Path("styleId") id: Int,
        @Query("lang") lang: String,
        @Query("user_id") userId: Long,
    ): StyleInfoScheme

    /**
     * Uses a String identifier under the same community/styles prefix, with no trailing segment,
     * and returns the style detail scheme.
     */
    @GET("community/styles/{identifier}")
    suspend fun getCommunityStyleDetail(
        @Path("identifier") identifier: String,
        @Query("lang") lang: String,
        @Query("user_id") userId: Long,
    ): CommunityStyleDetailScheme

    /**
     * Returns the same creations reply type as the explorer, but scoped to one style through the
     * path.
     */
    @GET("community/styles/{styleId}/creations")
    suspend fun getStyleCreations(
        @Path("styleId") id: Int,
        @Query("lang") lang: String,
        @Query("user_id") userId: Long,
    ): CommunityCreationsResponseScheme

    /**
     * Takes only lang and user_id and returns the top styles list.
     */
    @GET("community/top-styles")
    suspend fun getTopCommunityStyles(
        @Query("lang") lang: String,
        @Query("user_id") userId: Long,
    ): CommunityStylesResponseScheme

    /**
     * Same parameters as getTopCommunityStyles, but reads creators.
     */
    @GET("community/top-creators")
    suspend fun getTopCommunityCreators(
        @Query("lang") lang: String,
        @Query("user_id") userId: Long,
    ): CommunityCreatorsResponseScheme

    /**
     * The creator is looked up by name through the creator_name query, not through a path segment.
     */
    @GET("community/creator-info-by-name")
    suspend fun getCreatorInfoByName(
        @Query("creator_name") creatorName: String,
        @Query("lang") lang: String,
        @Query("user_id") userId: Long,
    ): CreatorInfoResponseScheme

    /**
     * Pages by page number for one creator_id and returns the shared creations reply type.
     */
    @GET("community/creator-resources")
    suspend fun getCreatorResources(
        @Query("creator_id") creatorId: Int,
        @Query("page") page: Int,
        @Query("lang") lang: String,
        @Query("user_id") userId: Long,
    ): CommunityCreationsResponseScheme

    /**
     * The creatorId fills the path, with page-number paging in the query.
     */
    @GET("community/{creatorId}/styles")
    suspend fun getCreatorStyles(
        @Path("creatorId") creatorId: Int,
        @Query("page") page: Int,
        @Query("lang") lang: String,
        @Query("user_id") userId: Long,
    ): CreatorStylesResponseScheme

    /**
     * Follow and unfollow send the same body scheme to different paths. Both return
     * Response<Unit>, so the caller checks the status.
     */
    @POST("community/follow-creator")
    suspend fun followCreator(
        @Query("lang") lang: String,
        @Query("user_id") userId: Long,
        @Body body: CommunityFollowRequestScheme,
    ): Response<Unit>

    /**
     * The counterpart of followCreator, with an identical signature and a different path.
     */
    @POST("community/unfollow-creator")
    suspend fun unfollowCreator(
        @Query("lang") lang: String,
        @Query("user_id") userId: Long,
        @Body body: CommunityFollowRequestScheme,
    ): Response<Unit>

    /**
     * Pages by offset and limit rather than by page number. The creation_id and folder_reference
     * arguments identify which project's comments are read.
     */
    @GET("projects/comments")
    suspend fun getProjectComments(
        @Query("creation_id") creationId: Long,
        @Query("folder_reference") folderReference: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("lang") lang: String,
        @Query("user_id") userId: Long,
    ): CommentsResponseScheme

    /**
     * Returns the created comment decoded, so the caller gets the stored comment back rather than
     * a bare status.
     */
    @POST("projects/comments")
    suspend fun createProjectComment(
        @Query("lang") lang: String,
        @Query("user_id") userId: Long,
        @Body body: CreateCommentRequestScheme,
    ): CommentScheme

    /**
     * Sends the same request scheme as createProjectComment, with the parent comment id in the
     * path.
     */
    @POST("projects/comments/{commentId}/replies")
    suspend fun replyToComment(
        @Path("commentId") commentId: Long,
        @Query("lang") lang: String,
        @Query("user_id") userId: Long,
        @Body body: CreateCommentRequestScheme,
    ): CommentScheme

    /**
     * A PATCH with an edit scheme body; the Response<Unit> reply leaves status handling to the
     * caller.
     */
    @PATCH("projects/comments/{commentId}")
    suspend fun editProjectComment(
        @Path("commentId") commentId: Long,
        @Query("lang") lang: String,
        @Query("user_id") userId: Long,
        @Body body: EditCommentRequestScheme,
    ): Response<Unit>

    /**
     * A DELETE sends no body, so creation_id and folder_reference travel in the query string.
     */
    @DELETE("projects/comments/{commentId}")
    suspend fun deleteProjectComment(
        @Path("commentId") commentId: Long,
        @Query("creation_id") creationId: Long,
        @Query("folder_reference") folderReference: String,
        @Query("lang") lang: String,
        @Query("user_id") userId: Long,
    ): Response<Unit>

    /**
     * Adding a reaction sends it in the body, while removeCommentReaction sends it as a query
     * value.
     */
    @POST("projects/comments/{commentId}/reactions")
    suspend fun addCommentReaction(
        @Path("commentId") commentId: Long,
        @Query("lang") lang: String,
        @Query("user_id") userId: Long,
        @Body body: CommentReactionRequestScheme,
    ): Response<Unit>

    /**
     * The reaction to remove goes in the reaction query parameter, next to the creation and folder
     * that identify the comment's context.
     */
    @DELETE("projects/comments/{commentId}/reactions")
    suspend fun removeCommentReaction(
        @Path("commentId") commentId: Long,
        @Query("creation_id") creationId: Long,
        @Query("folder_reference") folderReference: String,
        @Query("reaction") reaction: String,
        @Query("lang") lang: String,
        @Query("user_id") userId: Long,
    ): Response<Unit>

    // Original Productions
    @GET("originals/productions")
    suspend fun getOriginalProductions(
        @Query("lang") lang: String
    ): OriginalProductionsScheme

    /**
     * The Kotlin slug fills {seriesSlug}, with lang in the query.
     */
    @GET("originals/series/{seriesSlug}")
    suspend fun getOriginalSeries(
        @Path("seriesSlug") slug: String,
        @Query("lang") lang: String
    ): OriginalProductionDetailResponseScheme

    /** One originals video (a production's hero frame resolves to it). */
    @GET("originals/videos/{videoId}")
    suspend fun getOriginalVideo(@Path("videoId") videoId: String): OriginalVideoResponseScheme

    /**
     * Takes a Long videoId while getOriginalVideo takes a String. Both are written as text into
     * the same path segment.
     */
    @POST("originals/videos/{videoId}/progress")
    suspend fun saveOriginalVideoProgress(
        @Path("videoId") videoId: Long,
        @Body body: SaveOriginalVideoProgressBody
    ): OriginalVideoProgressScheme

    /**
     * The mode is a required query value, next to lang and user_id, and the auto-config body is
     * posted with them.
     */
    @POST("video/generate/auto")
    suspend fun generateVideoAuto(
        @Query("mode") mode: String,
        @Query("lang") lang: String,
        @Query("user_id") userId: Int,
        @Body body: ModeAutoConfigRequestBody,
    ): VideoAutoModeResponseScheme

    /**
     * Sends the same body scheme and both headers as generateVideo, but to the simulate path. The
     * return_creations flag is not accepted here.
     */
    @POST("video/simulate/generate")
    suspend fun simulateVideoGeneration(
        @Body body: GenerateVideoRequestScheme,
        @Header("X-Folder-reference") folderReference: String,
        @Header("x-request-origin") requestOrigin: String,
    ): GenerateVideoResponseScheme

    /**
     * The nullable returnCreations is omitted when null, so the return_creations parameter is only
     * sent when the caller sets it.
     */
    @POST("video/generate")
    suspend fun generateVideo(
        @Body body: GenerateVideoRequestScheme,
        @Header("X-Folder-reference") folderReference: String,
        @Header("x-request-origin") requestOrigin: String,
        @Query("return_creations") returnCreations: Boolean?,
    ): GenerateVideoResponseScheme

    /**
     * Takes no arguments and returns the clip modify modes.
     */
    @GET("mobile/clip-modify-modes")
    suspend fun getClipModifyModes(): VideoEditModelsResponseScheme

    /**
     * The body is a free-form map with nullable values, and the folder header is required.
     * editVideo below binds the same path with a typed scheme and an optional header.
     */
    @POST("video/feature/addition")
    suspend fun editVideoAddition(
        @Body body: Map<String, @JvmSuppressWildcards Any?>,
        @Header("X-Folder-reference") folderReference: String,
    ): EditVideoResponseScheme

    /** The video edit chat's request (features/ctv's scheme) on the same path; a null folder header is left out. */
    @POST("video/feature/addition")
    suspend fun editVideo(
        @Body body: com.daltarel.freepik.features.ctv.framework.remote.scheme.EditVideoRequestScheme,
        @Header("X-Folder-reference") folderReference: String?,
    ): EditVideoResponseScheme

    /**
     * Posts a free-form map to the simulate path with no folder header, and decodes a simulation
     * reply instead of an edit result.
     */
    @POST("video/feature/simulate/addition")
    suspend fun simulateVideoAddition(
        @Body body: Map<String, @JvmSuppressWildcards Any?>,
    ): VideoModifierSimulateResponseScheme

    /**
     * The Kotlin provideSignedUrl is sent as signed_url, with its Boolean written as true or
     * false.
     */
    @GET("video/feature/luts")
    suspend fun getLuts(
        @Query("type") type: String,
        @Query("signed_url") provideSignedUrl: Boolean,
    ): WrapperScheme<List<LutScheme>>

    /**
     * The Int lutId fills the path before /data, and the reply wraps the LUT data.
     */
    @GET("video/feature/luts/{id}/data")
    suspend fun getLutData(
        @Path("id") lutId: Int,
    ): WrapperScheme<LutDataScheme>

    /**
     * Mixes query and multipart: lang and user_id are in the URL, and the audio part, which has no
     * name in its annotation, is the only body part.
     */
    @Multipart
    @POST("video/upload/audio")
    suspend fun uploadAudio(
        @Query("lang") lang: String,
        @Query("user_id") userId: Int,
        @Part audio: MultipartBody.Part,
    ): UploadAudioResponseScheme

    /**
     * All three parts have no name in their annotation. Even creditsCost and name must be built as
     * MultipartBody.Part objects, for example with createFormData, so that each carries its own
     * field name.
     */
    @Multipart
    @POST("video/upload/video")
    suspend fun uploadVideo(
        @Part video: MultipartBody.Part,
        @Part creditsCost: MultipartBody.Part,
        @Part name: MultipartBody.Part,
    ): UploadVideoResponseScheme

    /**
     * Sends one frame through a JSON body rather than multipart.
     */
    @POST("video/generate/upload-frame")
    suspend fun uploadVideoFrame(@Body body: UploadFrameRequestScheme): UploadFrameResponseScheme

    /**
     * The batch form of uploadVideoFrame on a separate path, with its own request and reply
     * schemes.
     */
    @POST("video/generate/upload-frames")
    suspend fun uploadVideoFrames(@Body body: UploadFramesRequestScheme): UploadFramesResponseScheme

    /**
     * Records a download event and returns Response<Unit>, so the caller checks the status rather
     * than reading a body.
     */
    @POST("creations/download")
    suspend fun recordCreationDownload(
        @Body body: CreationDownloadedRequestScheme,
        @Query("lang") lang: String,
        @Query("user_id") userId: Int,
    ): Response<Unit>

    // Templates
    @GET("template/latest")
    suspend fun getLatestTemplates(
        @Query("type") type: String,
        @Query("with_templates") withTemplates: Int?,
    ): TemplateCategoriesResponseScheme

    /**
     * The search text is sent as q, together with a required type.
     */
    @GET("template/search")
    suspend fun searchTemplates(
        @Query("q") query: String,
        @Query("type") type: String,
    ): TemplateListResponseScheme

    /**
     * The category fills the path. A nullable page is left out when null.
     */
    @GET("template/category/{category}")
    suspend fun getTemplatesByCategory(
        @Path("category") category: String,
        @Query("type") type: String,
        @Query("page") page: Int?,
    ): TemplateListResponseScheme

    /**
     * Takes no arguments and returns the featured templates.
     */
    @GET("template/featured")
    suspend fun getFeaturedTemplates(): FeaturedTemplatesResponseScheme

    /**
     * The tool is required, and a nullable limit is omitted when null.
     */
    @GET("template/user")
    suspend fun getUserTemplates(
        @Query("tool") tool: String,
        @Query("limit") limit: Int?,
    ): TemplateListResponseScheme

    // Tags
    @GET("projects/{folder_reference}/tags")
    suspend fun getProjectTags(
        @Path("folder_reference") folderUuid: String,
    ): ProjectTagsResponseScheme

    /**
     * The Kotlin folderUuid fills {folder_reference}; the tag endpoints all name the folder that
     * way.
     */
    @POST("projects/{folder_reference}/tags")
    suspend fun createProjectTag(
        @Path("folder_reference") folderUuid: String,
        @Body body: CreateTagRequestScheme,
    ): WrapperScheme<ProjectTagScheme>

    /**
     * A PUT with two path values, the folder and the tag id, plus an update body.
     */
    @PUT("projects/{folder_reference}/tags/{tag_id}")
    suspend fun updateProjectTag(
        @Path("folder_reference") folderUuid: String,
        @Path("tag_id") tagId: Long,
        @Body body: UpdateTagRequestScheme,
    ): WrapperScheme<ProjectTagScheme>

    /**
     * Deletes one tag by folder and id with no body, and returns Response<Unit>.
     */
    @DELETE("projects/{folder_reference}/tags/{tag_id}")
    suspend fun deleteProjectTag(
        @Path("folder_reference") folderUuid: String,
        @Path("tag_id") tagId: Long,
    ): Response<Unit>

    /**
     * Attaches a tag to a creation through the body; the creation is identified by path values.
     */
    @POST("projects/{folder_reference}/creations/{creation_id}/tags")
    suspend fun assignCreationTag(
        @Path("folder_reference") folderUuid: String,
        @Path("creation_id") creationId: Long,
        @Body body: AssignTagRequestScheme,
    ): AssignTagResponseScheme

    /**
     * Fills three path segments; no body is sent for the removal.
     */
    @DELETE("projects/{folder_reference}/creations/{creation_id}/tags/{tag_id}")
    suspend fun removeCreationTag(
        @Path("folder_reference") folderUuid: String,
        @Path("creation_id") creationId: Long,
        @Path("tag_id") tagId: Long,
    ): Response<Unit>

    // Projects
    @GET("projects/folders")
    suspend fun getFolders(
        @Query("type") filter: String?,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int,
        @Query("lang") lang: String?,
        @Query("user_id") userId: Long?,
    ): FoldersWrapperScheme

    /**
     * All four query parameters are nullable, so a call with every argument null requests the path
     * with no query string.
     */
    @GET("projects/workspaces/projects")
    suspend fun getWorkspaceProjects(
        @Query("page") page: Int?,
        @Query("per_page") perPage: Int?,
        @Query("visibility") visibility: String?,
        @Query("name") name: String?,
    ): FoldersWrapperScheme

    /**
     * A null excludeToolNames drops the parameter, while a list repeats exclude_tool_name[] once
     * per name. The lang is required.
     */
    @GET("projects/folders/{reference}/files")
    suspend fun getFolderFiles(
        @Path("reference") folderUuid: String,
        @Query("page") page: Int?,
        @Query("per_page") perPage: Int?,
        @Query("exclude_tool_name[]") excludeToolNames: List<String>?,
        @Query("order_direction") orderDirection: String?,
        @Query("name") name: String?,
        @Query("lang") lang: String,
        @Query("user_id") userId: Long?,
    ): ProjectsFilesWrapperScheme

    /**
     * Every filter is nullable and omitted when null, and the date bounds are passed through as
     * text. List filters repeat their parameter once per element.
     */
    @GET("projects/files/recent")
    suspend fun getRecentFiles(
        @Query("page") page: Int?,
        @Query("per_page") perPage: Int?,
        @Query("exclude_tool_name[]") excludeToolNames: List<String>?,
        @Query("tool_name[]") toolNames: List<String>?,
        @Query("file_type[]") fileTypes: List<String>?,
        @Query("order_by") orderBy: String?,
        @Query("order_direction") orderDirection: String?,
        @Query("folder_reference") folderUuid: String?,
        @Query("name") name: String?,
        @Query("creation_date_start") creationDateStart: String?,
        @Query("creation_date_end") creationDateEnd: String?,
    ): WrapperScheme<List<ProjectFileCreationScheme>>

    /** The user's files, newest first by default, with every filter of the creations list. */
    @GET("projects/files/recent")
    suspend fun listUploadsFiltered(
        @Query("page") page: Int?,
        @Query("per_page") perPage: Int?,
        @Query("tool_name[]") toolNames: List<String>?,
        @Query("name") name: String?,
        @Query("order_by") orderBy: String?,
        @Query("order_direction") orderDirection: String?,
        @Query("file_type[]") fileType: String?,
        @Query("folder_reference") folderUuid: String?,
        @Query("creation_date_start") creationDateStart: String?,
        @Query("creation_date_end") creationDateEnd: String?,
        @Query("shared") shared: Boolean,
        @Query("exclude_user_tags[]") excludeUserTags: List<Long>?,
        @Query("tags[]") tags: List<String>?,
    ): WrapperScheme<List<ProjectFileCreationScheme>>

    /**
     * Shares its path with getFolderFiles but adds tool, type, order and tag filters and omits
     * lang and user_id. Tag ids are written as decimal text, one tags[] entry per id.
     */
    @GET("projects/folders/{reference}/files")
    suspend fun getFolderFilesFiltered(
        @Path("reference") folderUuid: String,
        @Query("page") page: Int?,
        @Query("per_page") perPage: Int?,
        @Query("exclude_tool_name[]") excludeToolNames: List<String>?,
        @Query("tool_name[]") toolNames: List<String>?,
        @Query("file_type[]") fileTypes: List<String>?,
        @Query("order_by") orderBy: String?,
        @Query("order_direction") orderDirection: String?,
        @Query("name") name: String?,
        @Query("creation_date_start") creationDateStart: String?,
        @Query("creation_date_end") creationDateEnd: String?,
        @Query("tags[]") tags: List<Long>?,
        @Query("exclude_user_tags[]") excludeUserTags: List<Long>?,
    ): WrapperScheme<List<ProjectFileCreationScheme>>

    /**
     * The is_liked flag is a non-null Boolean, so it is always sent. The lang and user_id are also
     * required, and the other filters drop out when null.
     */
    @GET("projects/reactions/by-user")
    suspend fun getReactionsByUser(
        @Query("page") page: Int?,
        @Query("per_page") perPage: Int?,
        @Query("exclude_tool_name[]") excludeToolNames: List<String>?,
        @Query("tool_name[]") toolNames: List<String>?,
        @Query("file_type[]") fileTypes: List<String>?,
        @Query("order_by") orderBy: String?,
        @Query("order_direction") orderDirection: String?,
        @Query("is_liked") isLiked: Boolean,
        @Query("folder_reference") folderUuid: String?,
        @Query("name") name: String?,
        @Query("creation_date_start") creationDateStart: String?,
        @Query("creation_date_end") creationDateEnd: String?,
        @Query("tags[]") tags: List<Long>?,
        @Query("exclude_user_tags[]") excludeUserTags: List<Long>?,
        @Query("lang") lang: String,
        @Query("user_id") userId: Long,
    ): WrapperScheme<List<ProjectFileCreationScheme>>

    /**
     * Both paging values are non-null, so page and per_page are always sent.
     */
    @GET("projects/files/trash")
    suspend fun getTrashedFiles(
        @Query("page") page: Int,
        @Query("per_page") perPage: Int,
    ): WrapperScheme<List<ProjectFileCreationScheme>>

    /**
     * Soft delete, restore and purge share the SoftDeleteRequestScheme body and differ only in the
     * final path segment. Each is a PUT that returns Response<Unit>.
     */
    @PUT("projects/bulk/trash/soft-delete")
    suspend fun softDeleteProjects(
        @Body body: SoftDeleteRequestScheme,
    ): Response<Unit>

    /**
     * Sends the same body scheme as softDeleteProjects, to the restore path.
     */
    @PUT("projects/bulk/trash/restore")
    suspend fun restoreTrashedProjects(
        @Body body: SoftDeleteRequestScheme,
    ): Response<Unit>

    /**
     * Sends the same body scheme as softDeleteProjects, to the purge path.
     */
    @PUT("projects/bulk/trash/purge")
    suspend fun purgeTrashedProjects(
        @Body body: SoftDeleteRequestScheme,
    ): Response<Unit>

    // hasBody: OkHttp refuses a PUT without a body; with it Retrofit sends an empty one.
    @HTTP(method = "PUT", path = "projects/bulk/trash/purge-all", hasBody = true)
    suspend fun purgeAllTrash(): Response<Unit>

    /**
     * The page and per_page are required here, while type, name and user_id drop out when null.
     */
    @GET("projects/folders/projects")
    suspend fun getFolderProjects(
        @Query("type") filter: String?,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int,
        @Query("name") name: String?,
        @Query("lang") lang: String,
        @Query("user_id") userId: Long?,
    ): FoldersWrapperScheme

    /**
     * Reads one folder by reference and returns it in the folder wrapper.
     */
    @GET("projects/folders/{reference}")
    suspend fun getFolder(
        @Path("reference") folderUuid: String,
        @Query("lang") lang: String,
        @Query("user_id") userId: Long?,
    ): FolderWrapperScheme

    /**
     * Returns Response<FolderWrapperScheme>, so an error status yields a null body() rather than
     * an exception.
     */
    @PUT("projects/folders/{reference}")
    suspend fun updateFolder(
        @Path("reference") folderUuid: String,
        @Body body: UpdateFolderRequestScheme,
        @Query("lang") lang: String,
        @Query("user_id") userId: Long?,
    ): Response<FolderWrapperScheme>

    /**
     * A DELETE with no body, identified only by the reference path value.
     */
    @DELETE("projects/folders/{reference}")
    suspend fun deleteFolder(
        @Path("reference") folderUuid: String,
        @Query("lang") lang: String,
        @Query("user_id") userId: Long?,
    ): Response<Unit>

    /**
     * The destination folder is in the path, and the items to move are in the body.
     */
    @PUT("projects/bulk/folders/{reference}/move-to")
    suspend fun moveProjectsToFolder(
        @Path("reference") folderUuid: String,
        @Body body: MoveToFolderRequestScheme,
    ): Response<Unit>

    /**
     * Sharing is a POST and unsharing a DELETE on the same share path. Only the POST carries a
     * body.
     */
    @POST("projects/folders/{reference}/share")
    suspend fun shareFolder(
        @Path("reference") folderUuid: String,
        @Body body: ShareProjectRequestScheme,
        @Query("lang") lang: String,
        @Query("user_id") userId: Long?,
    ): Response<Unit>

    /**
     * Removes sharing with no body, using the same path as shareFolder.
     */
    @DELETE("projects/folders/{reference}/share")
    suspend fun unshareFolder(
        @Path("reference") folderUuid: String,
        @Query("lang") lang: String,
        @Query("user_id") userId: Long?,
    ): Response<Unit>

    /**
     * Reads the plural shares path, unlike the singular share path used to change sharing.
     */
    @GET("projects/folders/{reference}/shares")
    suspend fun getFolderShares(
        @Path("reference") folderUuid: String,
        @Query("lang") lang: String,
        @Query("user_id") userId: Long?,
    ): ProjectSharesWrapperScheme

    /**
     * Adding a reaction sends the reaction scheme in the body, while removal identifies it through
     * query values.
     */
    @POST("projects/reactions")
    suspend fun reactToProject(
        @Query("lang") lang: String,
        @Query("user_id") userId: Long,
        @Body body: ProjectReactionRequestScheme,
    ): Response<Unit>

    /**
     * The folder and creation ids are in the query string because a DELETE here carries no body.
     */
    @DELETE("projects/reactions")
    suspend fun removeProjectReaction(
        @Query("folder_reference") folderUuid: String,
        @Query("creation_id") creationId: Long,
        @Query("lang") lang: String,
        @Query("user_id") userId: Long,
    ): Response<Unit>

    // Organization
    @POST("organization/{teamId}/invitations/validate")
    suspend fun validateTeamInvitations(
        @Path("teamId") id: String,
        @Body body: ValidateEmailsRequestScheme,
    ): ValidateEmailsResponseScheme

    /**
     * Returns Response<InviteMembersResponseScheme>, so the caller reads the status and then a
     * possibly null body().
     */
    @POST("organization/{teamId}/invitations")
    suspend fun inviteTeamMembers(
        @Path("teamId") id: String,
        @Body body: InviteMembersRequestScheme,
    ): Response<InviteMembersResponseScheme>

    /**
     * Resends one invitation described by the body, and returns only a status.
     */
    @POST("organization/{teamId}/invitations/resend")
    suspend fun resendTeamInvitation(
        @Path("teamId") id: String,
        @Body body: ResendInvitationRequestScheme,
    ): Response<Unit>

    /**
     * A PATCH with the role change in the body; the team is in the path.
     */
    @PATCH("organization/{teamId}/members/role")
    suspend fun updateMemberRole(
        @Path("teamId") id: String,
        @Body body: UpdateMemberRoleRequestScheme,
    ): Response<Unit>

    /**
     * The MemberEmailsRequestScheme body is shared by this call, unassignTeamMembersFromGroup and
     * addGroupMembers. They differ in path, and only addGroupMembers names a group.
     */
    @POST("organization/{teamId}/members/remove")
    suspend fun removeTeamMembers(
        @Path("teamId") id: String,
        @Body body: MemberEmailsRequestScheme,
    ): Response<Unit>

    /**
     * Same body and team path as removeTeamMembers, aimed at the unassign action.
     */
    @POST("organization/{teamId}/members/unassign-group")
    suspend fun unassignTeamMembersFromGroup(
        @Path("teamId") id: String,
        @Body body: MemberEmailsRequestScheme,
    ): Response<Unit>

    /**
     * The Long groupId fills the second path segment, and the members to add come in the body.
     */
    @POST("organization/{teamId}/groups/{groupId}/members")
    suspend fun addGroupMembers(
        @Path("teamId") id: String,
        @Path("groupId") groupId: Long,
        @Body body: MemberEmailsRequestScheme,
    ): Response<Unit>

    /**
     * Reuses the body scheme from createTeamGroup to rename an existing group.
     */
    @PATCH("organization/{teamId}/groups/{groupId}")
    suspend fun updateTeamGroup(
        @Path("teamId") id: String,
        @Path("groupId") groupId: Long,
        @Body body: GroupNameRequestScheme,
    ): Response<Unit>

    /**
     * A DELETE with the team and group in the path and no body.
     */
    @DELETE("organization/{teamId}/groups/{groupId}")
    suspend fun deleteTeamGroup(
        @Path("teamId") id: String,
        @Path("groupId") groupId: Long,
    ): Response<Unit>

    // Stock
    @GET("freepik-collections-preview")
    suspend fun getCollectionPreviews(
        @Query("ids[]") ids: List<String>,
        @Query("lang") lang: String,
        @Query("user_id") userId: Int,
    ): StockCollectionPreviewsScheme

    /**
     * The collection id fills the path. All paging and locale values are required.
     */
    @GET("freepik-collection/{id}")
    suspend fun getStockCollection(
        @Path("id") id: String,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int,
        @Query("lang") lang: String,
        @Query("user_id") userId: Int,
    ): StockWrapperScheme

    /**
     * The with_data value is an Int rather than a Boolean. Every query parameter is non-null, so
     * all seven are always sent.
     */
    @GET("freepik-images-pagination")
    suspend fun getStockImages(
        @Query("with_data") withData: Int,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int,
        @Query("query") query: String,
        @Query("category") category: String,
        @Query("lang") lang: String,
        @Query("user_id") userId: Int,
    ): StockWrapperScheme

    /**
     * Pages notifications with required page and per_page, together with lang and user_id.
     */
    @GET("notifications")
    suspend fun getNotifications(
        @Query("page") page: Int,
        @Query("per_page") perPage: Int,
        @Query("lang") lang: String,
        @Query("user_id") userId: Long,
    ): InboxNotificationsResponseScheme

    /**
     * Marks one notification by its string id in the path, and returns a mutation reply rather
     * than a bare status.
     */
    @POST("notifications/{id}/read")
    suspend fun markNotificationRead(
        @Path("id") notificationId: String,
        @Query("lang") lang: String,
        @Query("user_id") userId: Long,
    ): InboxMutationResponseScheme

    /**
     * Takes no id and returns the same mutation reply type as markNotificationRead.
     */
    @POST("notifications/mark-all-read")
    suspend fun markAllNotificationsRead(
        @Query("lang") lang: String,
        @Query("user_id") userId: Long,
    ): InboxMutationResponseScheme

    // Apps
    @GET("spaces/workflow-apps/public")
    suspend fun getPublicWorkflowApps(
        @Query("per_page") perPage: Int,
        @Query("lang") lang: String,
        @Query("user_id") userId: Int,
    ): PaginatedWrapperScheme<List<AppDetailScheme>>

    /**
     * The sqid string fills the path, and the app detail comes back wrapped.
     */
    @GET("workflow-apps/tools/{sqid}")
    suspend fun getWorkflowAppDetail(
        @Path("sqid") sqid: String,
    ): WrapperScheme<AppDetailScheme>

    /**
     * A POST without a Body parameter; Retrofit sends an empty request body. A null userId drops
     * user_id.
     */
    @POST("workflow-apps/tools/{sqid}/save")
    suspend fun saveWorkflowApp(
        @Path("sqid") sqid: String,
        @Query("lang") lang: String,
        @Query("user_id") userId: Int?,
    ): SaveAppResponseScheme

    /**
     * Sends the same RunAppRequestScheme as runWorkflowApp, so one request value can be priced
     * here and then run.
     */
    @POST("workflow-apps/tools/{sqid}/cost")
    suspend fun getWorkflowAppCost(
        @Path("sqid") sqid: String,
        @Body body: RunAppRequestScheme,
        @Query("lang") lang: String,
        @Query("user_id") userId: Int?,
    ): WorkflowAppCostResponseScheme

    /**
     * Posts the run request to the run path, with no lang or user_id query values.
     */
    @POST("workflow-apps/tools/{sqid}/run")
    suspend fun runWorkflowApp(
        @Path("sqid") sqid: String,
        @Body body: RunAppRequestScheme,
    ): RunAppResponseScheme

    /**
     * The category fills the path, with required page-number paging.
     */
    @GET("spaces/workflow-apps/category/{category}")
    suspend fun getWorkflowAppsByCategory(
        @Path("category") category: String,
        @Query("lang") lang: String,
        @Query("user_id") userId: Int,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int,
    ): PaginatedWrapperScheme<List<AppDetailScheme>>

    /**
     * Pages by cursor instead of page number; a null cursor leaves the parameter out.
     */
    @GET("spaces/workflow-apps/user")
    suspend fun getUserWorkflowApps(
        @Query("per_page") perPage: Int,
        @Query("lang") lang: String,
        @Query("user_id") userId: Int,
        @Query("cursor") cursor: String?,
    ): PaginatedWrapperScheme<List<AppDetailScheme>>

    // Brand Kits
    @GET("brand-kits")
    suspend fun getBrandKits(): BrandKitsResponseScheme

    /**
     * Reads one brand kit by its string id in the path.
     */
    @GET("brand-kits/{id}")
    suspend fun getBrandKitDetail(
        @Path("id") id: String,
    ): BrandKitDetailResponseScheme

    /**
     * Posts the temporal asset request to the agent-v2 assets path.
     */
    @POST("agent-v2/assets/from-temporal")
    suspend fun createAgentAssetFromTemporal(
        @Body body: AgentAssetFromTemporalRequestScheme,
    ): AgentAssetResponseScheme

    /**
     * Requests an upload URL through the agent-v2 assets path; the verify call below uses a
     * different prefix.
     */
    @POST("agent-v2/assets/temporary-upload-url")
    suspend fun getTemporalUploadUrl(
        @Body body: TemporalUploadUrlRequestScheme,
    ): TemporalUploadUrlResponseScheme

    /**
     * Posts the verification body to a path outside agent-v2, unlike the upload URL request.
     */
    @POST("temporal-upload-url/verify")
    suspend fun verifyTemporalUpload(
        @Body body: VerifyTemporalUploadRequestScheme,
    ): VerifyTemporalUploadResponseScheme

    /**
     * Deletes by string id with no body, and returns only a status.
     */
    @DELETE("brand-kits/{id}")
    suspend fun deleteBrandKit(
        @Path("id") id: String,
    ): Response<Unit>

    /**
     * Removing a favorite uses the Int styleId in the path, while saving sends a body to the base
     * path.
     */
    @DELETE("custom-model-favorite/{styleId}")
    suspend fun deleteCustomModelFavorite(
        @Path("styleId") styleId: Int,
        @Query("lang") lang: String,
        @Query("user_id") userId: Long,
    ): Response<Unit>

    /**
     * Sends the favorite as a body, together with the lang and user_id query values, and returns
     * Response<Unit>.
     */
    @POST("custom-model-favorite")
    suspend fun saveCustomModelFavorite(
        @Query("lang") lang: String,
        @Query("user_id") userId: Long,
        @Body body: SaveFavoriteRequestScheme,
    ): Response<Unit>

}
