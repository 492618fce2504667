/*
 * Turns app actions into named analytics events with key-value Bundles and passes them to the
 * injected EventSink. Most overrides build a Bundle with bundleOf and call tracker.log(bundle,
 * name). Login, logout and go_pricing instead call tracker.send with only an event name. Display
 * strings for use cases, tools, resources and surfaces come from AnalyticsValues. Event names come
 * from the companion constants or from inline literals. The sink is the only state the class
 * holds, so the methods can be called in any order.
 */
package unnamed

import androidx.core.os.bundleOf

class AnalyticsEventTracker(
    private val tracker: EventSink,
) : ApiSession {

    /**
     * These events carry no parameters, so they use send and build no Bundle.
     */
    override fun trackLogin() = tracker.send(eventNameLogin)

    override fun trackLogout() = tracker.send(eventNameLogout)

    override fun trackUseCase(tool: String, useCase: ApiOperation?, referral: String?) {
        // A null useCase still puts a "tool" key, with a null value. For example,
        // trackUseCase("x", null, null) logs id="x" and tool=null, with no referral key.
        val params = bundleOf(
            "id" to tool,
            "tool" to useCase?.let { AnalyticsValues.useCaseName(it) },
        ).also { bundle -> referral?.let { bundle.putString("referral", it) } }
        tracker.log(params, eventNameUseCase)
    }

    /**
     * The "tool" key holds the use-case name and "id" holds the type, which may be null.
     */
    override fun trackGenerate(useCase: ApiOperation, type: String?) {
        tracker.log(
            bundleOf(
                "tool" to AnalyticsValues.useCaseName(useCase),
                "id" to type,
            ),
            eventNameGenerate,
        )
    }

    /**
     * Logs the same "generate" event as trackGenerate, but takes the name from a ProgressStep
     * through toolName and sends no "id" key.
     */
    override fun trackGenerateTool(useCase: ProgressStep) {
        tracker.log(
            bundleOf("tool" to AnalyticsValues.toolName(useCase)),
            eventNameGenerate,
        )
    }

    /**
     * "tool" is null when no use case is selected. "resource" is always set.
     */
    override fun trackDownload(resource: ResourceType, selectedUseCase: ApiOperation?) {
        tracker.log(
            bundleOf(
                "resource" to AnalyticsValues.resourceName(resource),
                "tool" to selectedUseCase?.let { AnalyticsValues.useCaseName(it) },
            ),
            eventNameDownload,
        )
    }

    /**
     * The resource is always IMAGE. A null step falls back to the literal "Image Editor".
     */
    override fun trackDownloadTool(selectedUseCase: ProgressStep?) {
        tracker.log(
            bundleOf(
                "resource" to AnalyticsValues.resourceName(ResourceType.IMAGE),
                "tool" to (selectedUseCase?.let { AnalyticsValues.toolName(it) } ?: "Image Editor"),
            ),
            eventNameDownload,
        )
    }

    override fun trackShare(target: String?) {
        tracker.log(bundleOf("target" to target), eventNameShare)
    }

    /**
     * Logs the same "navigate" event and "page" key as navigate(NavigationPage). Here the page is
     * a tool display name, with the same "Image Editor" fallback as trackDownloadTool.
     */
    override fun navigateToTool(useCase: ProgressStep?) {
        val page = useCase?.let { AnalyticsValues.toolName(it) } ?: "Image Editor"
        tracker.log(bundleOf("page" to page), eventNameNavigate)
    }

    override fun reportContent(reason: String) {
        tracker.log(bundleOf("reason" to reason), eventNameReportContent)
    }

    override fun navigate(page: NavigationPage) {
        // This when is an expression with no else, so a new NavigationPage constant will not
        // compile until it is mapped here. Some values differ from the constant names, such as
        // TEXT_TO_IMAGE to "tti" and VIDEO_MAKER to "video_generator".
        val pageName = when (page) {
            NavigationPage.CREATE         -> "create"
            NavigationPage.SEARCH    -> "search"
            NavigationPage.COMMUNITY      -> "community"
            NavigationPage.PROJECTS      -> "projects"
            NavigationPage.FLOWS          -> "flows"
            NavigationPage.AGENT          -> "agent"
            NavigationPage.TEXT_TO_IMAGE  -> "tti"
            NavigationPage.VIDEO_MAKER    -> "video_generator"
            NavigationPage.BACKGROUND_REMOVER -> "background_remover"
            NavigationPage.VIDEO_EDITOR   -> "video_editor"
            NavigationPage.UPSCALER       -> "upscaler"
            NavigationPage.REIMAGINE      -> "reimagine"
            NavigationPage.EXPAND         -> "expand"
            NavigationPage.RETOUCH        -> "retouch"
            NavigationPage.PHOTO_EDITOR   -> "photo_editor"
            NavigationPage.DESIGNER       -> "designer"
            NavigationPage.SKETCH         -> "sketch"
            NavigationPage.TOOLS          -> "tools"
            NavigationPage.AI_EDITOR      -> "ai_editor"
            NavigationPage.USE_CASE       -> "use_case"
            NavigationPage.VIDEO_MODIFIER -> "video_modifier"
            NavigationPage.VOICE_GENERATOR -> "voice_generator"
            NavigationPage.SFX_GENERATOR   -> "sfx_generator"
            NavigationPage.VOICE_CLONING   -> "voice_cloning"
            NavigationPage.VOICE_CHANGER   -> "voice_changer"
            NavigationPage.MUSIC_GENERATOR -> "music_generator"
            NavigationPage.PAYWALL_NATIVE -> "paywall_native"
            NavigationPage.PAYWALL_WEB -> "paywall_web"
            NavigationPage.ORIGINALS_EXPLORE -> "originals_explore"
            NavigationPage.ORIGINALS_SERIES -> "originals_series"
            NavigationPage.ORIGINALS_EPISODE -> "originals_episode"
        }
        tracker.log(bundleOf("page" to pageName), eventNameNavigate)
    }

    override fun trackCapture() {
        // The capture type is always "image".
        tracker.log(bundleOf("type" to "image"), eventNameCapture)
    }

    /**
     * A null seriesSlug is stored as a null "series_slug" value.
     */
    override fun trackOriginalsFeaturedCardClicked(seriesSlug: String?, surface: SurfaceType) {
        val surfaceName = AnalyticsValues.surfaceName(surface)
        tracker.log(bundleOf(
            "series_slug" to seriesSlug,
            "surface" to surfaceName
        ), "originals_featured_card_clicked")
    }

    override fun trackOriginalsTrailerPlayed(seriesSlug: String) {
        // Trailers are reported only from the series detail surface, so the surface is fixed here.
        val surfaceName = AnalyticsValues.surfaceName(SurfaceType.SERIES_DETAIL)
        tracker.log(bundleOf(
            "series_slug" to seriesSlug,
            "surface" to surfaceName
        ), "originals_trailer_played")
    }

    override fun trackOriginalsEpisodeCardClicked(
        seriesSlug: String,
        episodeSlug: String?,
        surface: SurfaceType
    ) {
        val surfaceName = AnalyticsValues.surfaceName(surface)
        tracker.log(bundleOf(
            "series_slug" to seriesSlug,
            "episode_slug" to episodeSlug,
            "surface" to surfaceName
        ), "originals_episode_card_clicked")
    }

    /**
     * Played and completed both use episodeBundle, so the two events carry the same keys.
     */
    override fun trackOriginalsEpisodePlayed(seriesSlug: String, episodeSlug: String, video: EpisodeVideo?) {
        tracker.log(
            episodeBundle(seriesSlug, episodeSlug, video),
            "originals_episode_played"
        )
    }

    override fun trackOriginalsEpisodeCompleted(seriesSlug: String, episodeSlug: String, video: EpisodeVideo?) {
        tracker.log(
            episodeBundle(seriesSlug, episodeSlug, video),
            "originals_episode_completed"
        )
    }

    /**
     * creationId may be null. score is stored as a Float value.
     */
    override fun trackClientNsfwBlocked(creationId: Long?, surface: String, score: Float) {
        tracker.log(bundleOf(
            "creation_id" to creationId,
            "surface" to surface,
            "score" to score
        ), "client_nsfw_blocked")
    }

    override fun trackNsfw(sexual: Boolean, minors: Boolean) {
        tracker.log(bundleOf(
            "sexual" to sexual,
            "minors" to minors
        ), "nsfw")
    }

    override fun trackUserRating(rating: Int, feedback: String?) {
        tracker.log(bundleOf(
                "rating" to rating,
                "feedback" to feedback
        ), "user_rating")
    }

    /**
     * commentId is logged under "thread_id" as a String, while creation_id stays a Long.
     */
    override fun trackCreationComment(creationId: Long, commentId: Long) {
        tracker.log(bundleOf(
            "creation_id" to creationId,
            "thread_id" to commentId.toString()
        ), "creation_comment")
    }

    override fun trackCreationCommentReply(creationId: Long, threadId: Long) {
        tracker.log(bundleOf(
            "creation_id" to creationId,
            "thread_id" to threadId.toString()
        ), "creation_comment_reply")
    }

    /**
     * isAdding becomes the "action" value, either "add" or "remove".
     */
    override fun trackCreationCommentReaction(creationId: Long, commentId: Long, emoji: String, isAdding: Boolean) {
        val action = if (isAdding) "add" else "remove"
        tracker.log(bundleOf(
            "creation_id" to creationId,
            "comment_id" to commentId.toString(),
            "emoji" to emoji,
            "action" to action
        ), "creation_comment_reaction")
    }

    /**
     * Uses the "thread_id" key for the comment, as trackCreationComment does. The mentioned user
     * id is sent as a String.
     */
    override fun trackCreationCommentMention(creationId: Long, commentId: Long, mentionedUserId: Long) {
        tracker.log(bundleOf(
            "creation_id" to creationId,
            "thread_id" to commentId.toString(),
            "mentioned_user_id" to mentionedUserId.toString()
        ), "creation_comment_mention")
    }

    override fun trackNsfwClientBlock(surface: String, rule: String) {
        tracker.log(bundleOf(
            "surface" to surface,
            "rule" to rule
        ), "nsfw_client_block")
    }

    /**
     * interaction_type is always present, even when null. role and count are added only when
     * non-null, so they are absent rather than null.
     */
    override fun trackTeamInteraction(interactionType: String?, role: String?, count: Int?) {
        val params = bundleOf("interaction_type" to interactionType)
        role?.let { params.putString("role", it) }
        count?.let { params.putInt("count", it) }
        tracker.log(params, "team_interaction")
    }

    override fun trackOrganizationPeopleViewed(tab: String, role: String, isEnterprise: Boolean) {
        tracker.log(bundleOf(
            "tab" to tab,
            "role" to role,
            "is_enterprise" to isEnterprise
        ), "organization_people_viewed")
    }

    override fun trackGoPricing() {
        tracker.send("go_pricing")
    }

    companion object {

        /**
         * Without a video, only the two slugs are sent. With one, four string keys are added, and
         * video_type is always "episode".
         */
        private fun episodeBundle(seriesSlug: String, episodeSlug: String, video: EpisodeVideo?) =
            bundleOf("series_slug" to seriesSlug, "episode_slug" to episodeSlug).apply {
                video?.let {
                    putString("video_type", "episode")
                    putString("link_url", it.link)
                    putString("file_name", it.fileName)
                    putString("family", it.family)
                }
            }

        /**
         * Shared event names. The other events use inline string literals.
         */
        private const val eventNameUseCase = "use_case"
        private const val eventNameGenerate = "generate"
        private const val eventNameDownload = "download"
        private const val eventNameNavigate = "navigate"
        private const val eventNameCapture = "capture"
        private const val eventNameLogin = "login"
        private const val eventNameLogout = "logout"
        private const val eventNameShare = "share"
        private const val eventNameReportContent = "report_content"
    }
}
