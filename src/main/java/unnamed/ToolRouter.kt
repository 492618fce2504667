package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.daltarel.freepik.features.host.presentation.ui.MainActivity
import com.daltarel.freepik.features.imageEditor.presentation.ui.ImageEditorActivity

/**
 * Opens the screen for a use case's tool deep link and tracks which tool was opened.
 */
class ToolRouter(
    val tracker: EventsController,
    val launchTarget: ToolPickerLauncher,
    val launcher: AppNavigator,
    val context: Context,
    val fragmentManager: FragmentManager,
) {

    /**
     * Deep links are matched by prefix in the order below and the first match wins. Any link no
     * branch recognizes is handed to MainActivity as intent data, and no event is set.
     */
    fun route(useCase: UseCaseView) {
        val extra = useCase.imageMetadata
        val link = useCase.deepLink
        var event: AnalyticsEvent? = null

        when {
            link.startsWith("freepik://app.com/tool/pre-tti") ||
                    link.startsWith("freepik://app.com/tool/tti") -> {
                launcher.openTextToImage(
                    context = context,
                    useCase = useCase,
                )
                event = AnalyticsEvent.TTI
            }

            link.startsWith("freepik://app.com/tool/pre-ttv") ||
                    link.startsWith("freepik://app.com/tool/ttv") -> {
                // FIRST passes the source image as imageUri and LAST passes it as endingUri. Any
                // other or unparsable tool type opens the generator with no image.
                useCase.configParams?.let { frameTypeToGenerate ->
                    when (frameTypeToGenerate.toolType?.let { FrameType.parseFrameType(it) }) {
                        FrameType.FIRST -> {
                            launcher.openVideoGenerator(
                                context = context,
                                imageUri = extra?.sourceUri,
                                useCase = useCase,
                            )
                        }

                        FrameType.LAST -> {
                            launcher.openVideoGenerator(
                                context = context,
                                endingUri = extra?.sourceUri,
                                useCase = useCase,
                            )
                        }

                        else -> {
                            launcher.openVideoGenerator(
                                context = context,
                                useCase = useCase,
                            )
                        }
                    }
                }
                event = AnalyticsEvent.VIDEO
            }

            link.startsWith("freepik://app.com/tool/cti") ||
                    link.startsWith("freepik://app.com/tool/pre-cti") -> {
                // The large preview is preferred as the image to edit, and the source URI is still
                // passed on its own as originalPhotoUri.
                val uri = extra?.largePreview ?: extra?.sourceUri
                launcher.openImageEditor(
                    context = context,
                    sourceUri = uri?.toString(),
                    originalPhotoUri = extra?.sourceUri?.toString(),
                    creationId = extra?.creationId,
                    identifier = extra?.identifier,
                    family = extra?.family,
                )
                event = AnalyticsEvent.CTI
            }

            link.startsWith("freepik://app.com/tool/remove-bg") -> {
                val uri = extra?.largePreview ?: extra?.sourceUri
                // This starts through launchTarget's context rather than the router's context, so
                // the REMOVE_BACKGROUND launch mode is set on the intent.
                launchTarget.context.startActivity(
                    ImageEditorActivity.IntentFactory.newIntent(
                        context = launchTarget.context,
                        sourceUri = uri?.toString(),
                        originalPhotoUri = extra?.sourceUri?.toString(),
                        creationId = extra?.creationId,
                        identifier = extra?.identifier,
                        family = extra?.family,
                        launchMode = EditJobType.REMOVE_BACKGROUND,
                    ),
                )
                event = AnalyticsEvent.BACKGROUND_REMOVER
            }

            link.startsWith("freepik://app.com/tool/form") -> {
                val sheet = FormUseCaseBottomSheet().apply {
                    // The tool category key is present but explicitly null.
                    arguments = bundleOf(
                        "freepik:arg_use_case" to useCase,
                        "freepik:arg_tool_category" to null,
                    )
                }
                sheet.show(
                    fragmentManager,
                    FormUseCaseBottomSheet::class.java.simpleName,
                )
                event = AnalyticsEvent.RENDER_FORM
            }

            else -> {
                val uri = Uri.parse(link)
                val baseIntent = MainActivity.IntentFactory.createIntent(context, null)
                val deepLinkIntent = Intent(baseIntent).apply {
                    data = uri
                    // Android requires FLAG_ACTIVITY_NEW_TASK when starting an activity from a
                    // context that is not an Activity.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(deepLinkIntent)
            }
        }

        // This runs on every branch. For unrecognized links the event passed is null.
        tracker.trackToolOpen(useCase.id, event, "camera")
    }
}
