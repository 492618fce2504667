/*
 * Reads the image source from intent extras or the deep link's "url" query parameter and checks
 * each candidate before any UI is created. If any check fails, the activity logs and finishes;
 * otherwise it inflates its layout and, on first creation only, hosts ImageEditorFragment with the
 * extras forwarded as arguments. IntentFactory writes the same "freepik:" keys that onCreate
 * reads, so both must change together.
 */
package com.daltarel.freepik.features.imageEditor.presentation.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import com.daltarel.freepik.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber
import unnamed.ActivityTransitions
import unnamed.ImageEditorActivityBase
import unnamed.EditJobType
import unnamed.ImageEditorFragment
import unnamed.SafeUriChecker

@AndroidEntryPoint
class ImageEditorActivity : ImageEditorActivityBase() {

    /**
     * Hilt injects this during super.onCreate, so it can only be read after that call.
     */
    @Inject
    lateinit var untrustedUriPolicy: SafeUriChecker

    /**
     * Both fields may be null when the intent supplies no source at all.
     */
    data class SourceImage(val imageUrl: String?, val originalImageUrl: String?)

    override val snackbarContainerView: View? get() = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val extraUri = intent.getStringExtra("freepik:uri")
        val dataUrl = intent.data?.getQueryParameter("url")
        val extraOriginalUri = intent.getStringExtra("freepik:original_uri")
        // All three checks must pass, and a null or blank value counts as passing. The two extras
        // use the injected policy, while the query url uses the companion's isHttpUri.
        val sourceImage = if (
            isSourceAllowed(untrustedUriPolicy::isAllowedUri, extraUri) &&
            isSourceAllowed(untrustedUriPolicy::isAllowedUri, extraOriginalUri) &&
            isSourceAllowed(SafeUriChecker.Companion::isHttpUri, dataUrl)
        ) {
            // The extra wins over the query url only when it is non-null. For example, extra "a"
            // with url "b" gives "a", and a blank extra "" still beats the url.
            SourceImage(imageUrl = extraUri ?: dataUrl, originalImageUrl = extraOriginalUri)
        } else {
            null
        }

        // A rejected source finishes the activity before any layout is inflated.
        if (sourceImage == null) {
            Timber.tag("ImageEditorActivity").w("Freepik debug - Image editor opened with a rejected source uri, finishing")
            finish()
            return
        }

        val rootView = layoutInflater.inflate(R.layout.activity_image_editor, null, false)
        setContentView(rootView as FrameLayout)

        // Passing false lets the content draw behind the system bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        ActivityTransitions.applyDefaultTransitions(this)

        // On recreation the fragment manager restores the existing fragment, so committing again
        // would add a second editor.
        if (savedInstanceState == null) {
            // hasExtra keeps "absent" (null) separate from a stored id, so a stored 0 is not
            // mistaken for a missing one.
            val creationId = if (intent.hasExtra("freepik:creation_id")) {
                intent.getLongExtra("freepik:creation_id", 0L)
            } else {
                null
            }
            val creationSqid = intent.getStringExtra("freepik:creation_sqid")
            val family = intent.getStringExtra("freepik:family")
            val initialToolRaw = intent.getStringExtra("freepik:initial_tool")
            // The tool is resolved in this order: extra name, then the deep link's "tool" query,
            // then the last path segment. For example, a link ending in "/upscaler" with neither
            // of the first two gives UPSCALE.
            val initialTool = EditJobType.fromValue(initialToolRaw)
                ?: EditJobType.fromValue(intent.data?.getQueryParameter("tool"))
                ?: when (intent.data?.lastPathSegment) {
                    "bgremover" -> EditJobType.REMOVE_BACKGROUND
                    "upscaler" -> EditJobType.UPSCALE
                    else -> null
                }

            // The arguments reuse the activity's extra keys, and the tool is passed by its enum
            // name.
            supportFragmentManager.commit {
                val fragment: Fragment = ImageEditorFragment()
                val arguments = bundleOf("freepik:uri" to sourceImage.imageUrl)
                sourceImage.originalImageUrl?.let { arguments.putString("freepik:original_uri", it) }
                creationId?.let { arguments.putLong("freepik:creation_id", it) }
                creationSqid?.let { arguments.putString("freepik:creation_sqid", it) }
                family?.let { arguments.putString("freepik:family", it) }
                initialTool?.let { arguments.putString("freepik:initial_tool", it.name) }
                fragment.arguments = arguments
                replace(R.id.fragment_container, fragment, null)
            }
        }
    }

    object IntentFactory {

        @Suppress("LongParameterList")
        fun newIntent(
            context: Context,
            imageUrl: String? = null,
            originalImageUrl: String? = null,
            creationId: Long? = null,
            creationSqid: String? = null,
            family: String? = null,
            initialTool: EditJobType? = null,
        ): Intent = Intent(context, ImageEditorActivity::class.java).apply {
            // Null values are skipped so that onCreate sees them as absent.
            imageUrl?.let { putExtra("freepik:uri", it) }
            originalImageUrl?.let { putExtra("freepik:original_uri", it) }
            creationId?.let { putExtra("freepik:creation_id", it) }
            creationSqid?.let { putExtra("freepik:creation_sqid", it) }
            family?.let { putExtra("freepik:family", it) }
            initialTool?.let { putExtra("freepik:initial_tool", it.name) }
        }

        /**
         * Only the tool is set, so the source checks in onCreate pass on null values. For example,
         * mask 0x41 and 0x40 gives 0x40, which drops the tool, while mask 0x01 keeps it.
         */
        fun newIntentForTool(
            context: Context,
            tool: EditJobType?,
            defaultMask: Int,
        ): Intent = newIntent(
            context = context,
            // Bit 0x40 of the mask drops the given tool
            initialTool = tool.takeIf { defaultMask and 0x40 == 0 },
        )
    }

    companion object {
        /**
         * Null or blank input returns true without parsing; anything else is parsed to a Uri and
         * judged by isAllowed.
         */
        fun isSourceAllowed(
            isAllowed: (Uri) -> Boolean,
            rawUri: String?,
        ): Boolean = rawUri == null || rawUri.isBlank() || isAllowed(rawUri.toUri())
    }
}
