/*
 * Turns app actions into an event name plus a Bundle of parameters and hands both to the host.
 * Calls that carry parameters go to host.b with the bundle first and the name second, while the
 * parameterless login, logout and pricing events go to host.d with only the name. The class keeps
 * no state apart from the host, so its methods can be called in any order. Several methods reuse
 * one event name, such as "download", "navigate" and "generate", and differ only in the keys or
 * values they put in the bundle.
 */
package unnamed

import androidx.core.os.bundleOf

class PageNavigator(
    private val host: AnalyticsTracker2
): EventsController
{
    override fun openPage(source: PaywallSource) {

        // The when has no else branch, so every PaywallSource value needs a branch here or the
        // code stops compiling; for example, VIDEO_GENERATOR yields the page "video_generator".
        val page = when (source) {
            PaywallSource.CREATE -> "create"
            PaywallSource.SEARCH -> "search"
            PaywallSource.COMMUNITY -> "community"
            PaywallSource.PROJECTS -> "projects"
            PaywallSource.FLOWS -> "flows"
            PaywallSource.AGENT -> "agent"
            PaywallSource.TTI -> "tti"
            PaywallSource.VIDEO_GENERATOR -> "video_generator"
            PaywallSource.BACKGROUND_REMOVER -> "background_remover"
            PaywallSource.VIDEO_EDITOR -> "video_editor"
            PaywallSource.UPSCALER -> "upscaler"
            PaywallSource.REIMAGINE -> "reimagine"
            PaywallSource.EXPAND -> "expand"
            PaywallSource.RETOUCH -> "retouch"
            PaywallSource.PHOTO_EDITOR -> "photo_editor"
            PaywallSource.DESIGNER -> "designer"
            PaywallSource.SKETCH -> "sketch"
            PaywallSource.TOOLS -> "tools"
            PaywallSource.AI_EDITOR -> "ai_editor"
            PaywallSource.USE_CASE -> "use_case"
            PaywallSource.VIDEO_MODIFIER ->"video_modifier"
            PaywallSource.VOICE_GENERATOR -> "voice_generator"
            PaywallSource.SFX_GENERATOR -> "sfx_generator"
            PaywallSource.VOICE_CLONING -> "voice_cloning"
            PaywallSource.VOICE_CHANGER -> "voice_changer"
            PaywallSource.MUSIC_GENERATOR -> "music_generator"
            PaywallSource.PAYWALL_NATIVE -> "paywall_native"
            PaywallSource.PAYWALL_WEB -> "paywall_web"
        }

        val params = bundleOf("page" to page)

        host.b(params, "navigate")
    }

    override fun goToPricing() {
        host.d("go_pricing")
    }

    override fun submitRating(rating: Int, feedback: String?)
    {
        // A null feedback is still put into the bundle under "feedback", as a null value.
        val params = bundleOf(
            "rating" to rating,
            "feedback" to feedback
        )

        host.b(params, "user_rating")
    }

    override fun logout() {
        host.d("logout")
    }

    override fun downloadResource(type: EventType, tool: ToolUseCase?) {
        val params = bundleOf(
            "resource" to type.getMediaTypeName(),
            "tool" to tool?.getToolSlug()
        )

        host.b(params, "download")
    }

    override fun captureImage()
    {
        val params = bundleOf(
            "type" to "image"
        )

        host.b(params, "capture")
    }

    override fun reportNsfw(sexual: Boolean, minors: Boolean)
    {
        val params = bundleOf(
            "sexual" to sexual,
            "minors" to minors
        )

        host.b(params, "nsfw")
    }

    override fun login()
    {
        host.d("login")
    }

    override fun downloadTool(tool: AnalyticsEvent4?)
    {
        // With a null tool the "tool" key falls back to "Image Editor", and the resource is always
        // the IMAGE media type name.
        val params = bundleOf(
            "resource" to EventType.IMAGE.getMediaTypeName(),
            "tool" to (tool?.getEditorTitle() ?: "Image Editor")
        )

        host.b(params, "download")
    }

    override fun openUseCase(id: String, tool: ToolUseCase?, referral: String?)
    {
        val params = bundleOf(
            "id" to id,
            "tool" to tool?.getToolSlug()
        ).apply {
            // Unlike the other nullable values, referral is left out of the bundle when it is
            // null, so the key is absent rather than null.
            if (referral != null)
            {
                putString("referral", referral)
            }
        }

        host.b(params, "use_case")
    }

    override fun share(target: String?)
    {
        val params = bundleOf(
            "target" to target
        )

        host.b(params, "share")
    }

    override fun generateById(tool: ToolUseCase, id: String?) {
        val params = bundleOf(
            "tool" to tool.getToolSlug(),
            "id" to id
        )

        host.b(params, "generate")
    }

    // Uses the same "generate" event as generateById, but keys "tool" by editor title instead of
    // tool slug.
    override fun generateForTool(tool: AnalyticsEvent4) {
        val params = bundleOf(
            "tool" to tool.getEditorTitle()
        )

        host.b(params, "generate")
    }

    override fun reportContent(reason: String) {
        val params = bundleOf("reason" to reason)
        host.b(params, "report_content")
    }

    override fun navigateToTool(tool: AnalyticsEvent4?) {
        // Uses the same "navigate" event as openPage, with the editor title, or "Image Editor"
        // when null, as the page.
        val params = bundleOf(
            "page" to (tool?.getEditorTitle() ?: "Image Editor")
        )
        host.b(params, "navigate")
    }
}
