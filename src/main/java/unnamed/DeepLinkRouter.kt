/*
 * Turns an incoming link, either a full URL or a bare path, into the Intent or Intents that open
 * the matching screen. createDeepLinkIntent reduces the link to a path and query, tests it against
 * an ordered list of path patterns, and returns at the first match. A non-empty link that parses
 * but matches no pattern still opens MainActivity. buildMainIntent makes the MainActivity intents
 * that carry a destination name and an optional extra. resolveDeepLinkIntents wraps a
 * non-MainActivity result so that MainActivity sits beneath it in a fresh task.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.daltarel.freepik.R
import com.daltarel.freepik.features.ctv.presentation.ui.VideoEditChatActivity
import com.daltarel.freepik.features.host.presentation.ui.MainActivity
import com.daltarel.freepik.features.imageEditor.presentation.ui.ImageEditorActivity
import com.daltarel.freepik.features.mycreations.presentation.ui.CreationDetailActivity
import com.daltarel.freepik.features.tti.presentation.ui.TextToImageActivity
import com.daltarel.freepik.features.videoGenerator.presentation.ui.VideoGeneratorActivity

object DeepLinkRouter {
    // Puts MainActivity below the destination, unless the destination already is MainActivity.
    @JvmStatic
    fun resolveDeepLinkIntents(context: Context, link: String): Array<Intent>? {
        // A null from createDeepLinkIntent, such as for an empty or unparseable link, makes the
        // whole result null.
        val destinationIntent = createDeepLinkIntent(context, link) ?: return null
        // A null component name falls through to the else branch with no tab extra.
        val className = destinationIntent.component?.className
        return if (className == MainActivity::class.java.name) {
            arrayOf(destinationIntent)
        } else {
            // Example: "/creation/42" resolves to CreationDetailActivity, so MainActivity opens on
            // the projects tab beneath it.
            val menuId = if (className == CreationDetailActivity::class.java.name) {
                R.id.navigation_projects
            } else if (
                className == TextToImageActivity::class.java.name ||
                className == VideoGeneratorActivity::class.java.name ||
                className == ImageEditorActivity::class.java.name ||
                className == VideoEditChatActivity::class.java.name
            ) {
                R.id.navigation_create
            } else {
                // Any other class, or a missing component, opens MainActivity without a tab extra.
                null
            }

            val mainIntent = Intent(context, MainActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                if (menuId != null) {
                    putExtra("freepik:menuId", menuId)
                }
            }

            // Only the main intent clears the task, so when the pair is started together MainActivity
            // becomes the only thing under the destination.
            destinationIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // Order matters: the first intent starts first and the last one ends up on top.
            arrayOf(mainIntent, destinationIntent)
        }
    }

    /**
     * Null arguments are left out rather than stored as extras. The flags make MainActivity the
     * root of a fresh task.
     */
    @JvmStatic
    fun buildMainIntent(
        context: Context,
        destination: String?,
        extra: String?,
    ): Intent {
        return Intent(context, MainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            destination?.let { putExtra("destination", it) }
            extra?.let { putExtra("extra", it) }
        }
    }

    @JvmStatic
    fun createDeepLinkIntent(context: Context, link: String): Intent? {
        // An empty link opens nothing.
        if (link.isEmpty()) {
            return null
        }

        // Full links are reduced to their path and query; bare paths are used as they are.
        val normalizedLink = if (link.startsWith("/")) {
            link
        } else {
            try {
                val externalUri = Uri.parse(link)
                // Opaque URIs such as "mailto:x" have no path and give null.
                val path = externalUri.path ?: return null
                val query = externalUri.encodedQuery
                if (query.isNullOrEmpty()) {
                    path
                } else {
                    "$path?$query"
                }
            } catch (e: Exception) {
                return null
            }
        }

        val uri = try {
            // Prefixing a scheme turns the path into a hierarchical URI, so getQueryParameter can
            // read its query.
            Uri.parse("app://$normalizedLink")
        } catch (e: Exception) {
            return null
        }

        // Parsed before the ordered checks but used only after the flows case, so every earlier
        // pattern takes precedence. Full links pass their original form, not the normalized one.
        val originals = DeepLinkUri.parseOriginals(
            if (link.startsWith("/")) uri else Uri.parse(link),
        )

        // The first matching pattern returns. The id runs up to the next "/" or "?", so
        // "/creation/abc?x=1" gives "abc".
        if (normalizedLink.matches(Regex("^/creation/([^/?]+).*"))) {
            Regex("^/creation/([^/?]+)").find(normalizedLink)?.groupValues?.getOrNull(1)?.let { id ->
                return Intent(context, CreationDetailActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    putExtra("freepik:creation_identifier", id)
                    putExtra("navigate_to_creations_on_back", true)
                }
            }
            return null
        }

        // "(/|\?|$)" requires the segment to end there, so "/profile/achievementsX" does not
        // match. This check precedes the general "/profile" rule.
        if (normalizedLink.matches(Regex("^/profile/achievements(/|\\?|$).*"))) {
            return buildMainIntent(context, "profile_achievements", null)
        }

        if (normalizedLink.matches(Regex("^/challenge/([^/?]+).*"))) {
            Regex("^/challenge/([^/?]+)").find(normalizedLink)?.groupValues?.getOrNull(1)?.let { id ->
                return buildMainIntent(context, "challenge", id)
            }
            return null
        }

        if (normalizedLink.matches(Regex("^/creations(/|\\?|$).*"))) {
            return buildMainIntent(context, "creations", null)
        }

        if (normalizedLink.matches(Regex("^/explore(/|\\?|$).*"))) {
            // The tag and promo query values become the extra. They are null when the parameter is
            // absent.
            return buildMainIntent(context, "explore", uri.getQueryParameter("tag"))
        }

        if (normalizedLink.matches(Regex("^/credits(/|\\?|$).*"))) {
            return buildMainIntent(context, "credits", null)
        }

        if (normalizedLink.matches(Regex("^/paywall(/|\\?|$).*"))) {
            return buildMainIntent(context, "paywall", uri.getQueryParameter("promo"))
        }

        if (normalizedLink.matches(Regex("^/profile(/|\\?|$).*"))) {
            return buildMainIntent(context, "profile", null)
        }

        if (normalizedLink.matches(Regex("^/flows/([^/?]+).*"))) {
            Regex("^/flows/([^/?]+)").find(normalizedLink)?.groupValues?.getOrNull(1)?.let { id ->
                return Intent(context, MainActivity::class.java).apply {
                    action = Intent.ACTION_VIEW
                    // Only the id is carried into the rebuilt URI. Any further path or query in
                    // the link is dropped.
                    data = Uri.parse("magnific://app.com/flows/$id")
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }
            }
            return null
        }

        originals?.let { details ->
            return Intent(context, MainActivity::class.java).apply {
                action = Intent.ACTION_VIEW
                data = Uri.parse(
                    "freepik://app.com/originals/${details.id}" +
                        details.suffix?.takeIf { it.isNotBlank() }?.let { "/$it" }.orEmpty(),
                )
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
        }

        if (normalizedLink.matches(Regex("^/tool/([^/?]+).*"))) {
            Regex("^/tool/([^/?]+)").find(normalizedLink)?.groupValues?.getOrNull(1)?.let { tool ->
                val params = uri.queryParameterNames
                    .mapNotNull { key -> uri.getQueryParameter(key)?.let { key to it } }
                    .toMap()
                val useCaseItem = params["usecase"]?.let { UseCaseView(id = it) }

                // An unrecognised tool name falls back to MainActivity on the create tab.
                val intent = when (tool) {
                    "tti", "pre-tti" -> TextToImageActivity.buildIntent(
                        context,
                        null,
                        useCaseItem,
                        false,
                    )
                    "ttv", "pre-ttv" -> VideoGeneratorActivity.IntentFactory.createIntent(
                        context,
                        null,
                        null,
                        useCaseItem,
                        null,
                        false,
                    )
                    "cti", "editchat", "pre-cti" -> ImageEditorActivity.IntentFactory.newIntent(
                        context = context,
                    )
                    // The chat screen's intent takes no use case.
                    "video-edit-chat", "pre-ctv" -> VideoEditChatActivity.createIntent(
                        context = context,
                    )
                    "upscale", "upscaler" -> ImageEditorActivity.IntentFactory.newIntent(
                        context = context,
                        initialTool = EditJobType.UPSCALE,
                    )
                    "remove-bg", "bgremover" -> ImageEditorActivity.IntentFactory.newIntent(
                        context = context,
                        initialTool = EditJobType.REMOVE_BACKGROUND,
                    )
                    else -> Intent(context, MainActivity::class.java).apply {
                        putExtra("freepik:menuId", R.id.navigation_create)
                    }
                }.apply {
                    // Assigning flags replaces any flags the factories set. Every tool intent then
                    // carries only NEW_TASK.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }

                return intent
            }
            return null
        }

        // No pattern matched, so MainActivity opens as a fresh task with no destination.
        return buildMainIntent(context, null, null)
    }
}
