/*
 * Declares the suspend calls a data layer offers for projects, plans, comments, images, auth,
 * users, settings, render jobs, prompts and template search. Each call returns a transfer object.
 */
package unnamed

interface FeatureDataSource {
    suspend fun getProjectList(request: ProjectListRequest): ProjectsDataTransferObject

    suspend fun getSubscriptionPlans(request: RenderSkinEnhancerCommand): ProductInfoDataTransferObject
    suspend fun getComments(request: RenderRelightCommand): ProfileCommentsDataTransferObject
    /**
     * A nullable return type lets a call give no result, and callers must handle that null.
     */
    suspend fun getRecentImages(limit: Int): FireStoreRoutineDataTransfer?
    suspend fun getAuthToken(provider: String): AuthTokenDataTransfer?
    suspend fun getCurrentUser(): LegacyUserDataTransfer

    suspend fun getSettings(request: RenderRestyleCommand): SessionSettings?
    suspend fun getPremiumFeatures(featureId: String, angles: CameraAngles): PremiumFeaturesDataTransferObject?

    suspend fun getRenderStatus(jobId: String): RenderStatusDataTransferObject?
    suspend fun getPrompts(feature: EditCostQuery): PromptsDataTransferObject?

    suspend fun getEditorSession(feature: ImageGenerationRequest): SettingsResponseDataTransfer?

    suspend fun getUserProfile(request: EditCommand): EditFromCreationDataTransfer?
    suspend fun observeJobs(request: JobsRequest): JobsFlowTransfer?
    suspend fun searchTemplates(s: String): SearchPromptsDataTransfer
}
