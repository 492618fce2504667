/*
 * Implements RemoteDataSource by forwarding each request to remoteApi inside tryCall or
 * tryPikasoCall. All methods except getCurrentUser first record a TrackableUITrigger with the
 * request through localCache. Several unrelated-looking methods share overloads of
 * fetchUserProfile, which are picked by argument type.
 */
package unnamed

class SessionRepository(
    val localCache: AnalyticsTracking,
    val remoteApi: EditVideoApi,
    val dispatcher: UserInfoLoader,
) : RemoteDataSource {

    /**
     * Only this method forwards to the remote API without recording a tracking event.
     */
    override suspend fun getCurrentUser() = tryCall {
        remoteApi.getCurrentUser()
    }

    /**
     * Records SearchBack and then passes the request to remoteApi.logout.
     */
    override suspend fun observeJobs(request: JobObserveRequest) = tryPikasoCall {
        localCache.track(TrackableUITrigger.SearchBack, request)
        remoteApi.logout(request)
    }

    override suspend fun getUserProfile(command: EditCommand) = tryPikasoCall {
        localCache.track(TrackableUITrigger.Login, command)
        remoteApi.fetchUserProfile(command)
    }

    /**
     * Tracking runs before the remote call inside the wrapper, so the event is recorded even when
     * the call then fails.
     */
    override suspend fun getPrompts(provider: EditCostQuery) = tryCall {
        localCache.track(TrackableUITrigger.AddVideo, provider)
        remoteApi.getSectionContent(provider)
    }

    override suspend fun getAuthToken(key: String) = tryCall {
        localCache.track(TrackableUITrigger.CommitLicense, key)
        remoteApi.getAuthToken(key)
    }

    override suspend fun getRecentImages(number: Int) = tryCall {
        localCache.track(TrackableUITrigger.EditStyle, number)
        remoteApi.getRecentImages(number)
    }

    override suspend fun searchTemplates(query: String) = tryPikasoCall {
        localCache.track(TrackableUITrigger.Download, query)
        // The query string goes to the fetchUserProfile overload that takes a String, as does
        // getRenderStatus.
        remoteApi.fetchUserProfile(query)
    }

    override suspend fun getSettings(command: RenderRestyleCommand) = tryPikasoCall {
        localCache.track(TrackableUITrigger.EditDetail, command)
        remoteApi.fetchUserProfile(command)
    }

    override suspend fun getComments(command: RenderRelightCommand) = tryPikasoCall {
        localCache.track(TrackableUITrigger.RenewLicense, command)
        remoteApi.fetchUserProfile(command)
    }

    override suspend fun getEditorSession(request: ImageGenerationRequest) = tryPikasoCall {
        localCache.track(TrackableUITrigger.ShotStylePicked, request)
        remoteApi.fetchUserProfile(request)
    }

    override suspend fun getRenderStatus(status: String) = tryPikasoCall {
        localCache.track(TrackableUITrigger.Render, status)
        remoteApi.fetchUserProfile(status)
    }

    override suspend fun getProjectList(request: ProjectListRequest) = tryPikasoCall {
        localCache.track(TrackableUITrigger.EditColor, request)
        remoteApi.fetchUserProfile(request)
    }

    /**
     * Only the prompt is tracked. Both prompt and angles are sent to the two-argument
     * fetchUserProfile.
     */
    override suspend fun getPremiumFeatures(prompt: String, angles: CameraAngles) = tryPikasoCall {
        localCache.track(TrackableUITrigger.EditPose, prompt)
        remoteApi.fetchUserProfile(prompt, angles)
    }

    override suspend fun getSubscriptionPlans(command: RenderSkinEnhancerCommand) = tryPikasoCall {
        localCache.track(TrackableUITrigger.EditPhotoshoot, command)
        remoteApi.fetchUserProfile(command)
    }
}
