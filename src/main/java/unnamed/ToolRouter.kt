/*
 * Routes a use case to a screen chosen by its deep-link prefix and then logs one analytics event.
 * route tests the prefixes in a fixed order, and the first match decides among text-to-image,
 * video generation, the image editor, the editor with background removal, a form bottom sheet, or
 * a plain deep-link launch into MainActivity. Each recognized branch that opens something records
 * a ToolUseCase whose name goes into the tracked event.
 */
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
     * Reads imageMetadata once as extra; every branch treats it as optional, so a missing value
     * leaves the image and creation fields null.
     */
    fun route(useCase: UseCaseView) {
        val extra = useCase.imageMetadata
        val link = useCase.deepLink
        var event: ToolUseCase? = null

        // Branches are tested top to bottom and only the first match runs; the pre- and plain
        // forms of the tti, ttv and cti prefixes route the same way.
        when {
            link.startsWith("freepik://app.com/tool/pre-tti") ||
                    link.startsWith("freepik://app.com/tool/tti") -> {
                // Text-to-image gets the whole use case as settings and no image.
                launcher.openTextToImage(
                    context = context,
                    settings = useCase,
                )
                event = ToolUseCase.TTI
            }

            link.startsWith("freepik://app.com/tool/pre-ttv") ||
                    link.startsWith("freepik://app.com/tool/ttv") -> {
                // The use case's input type names the frame the image fills ("start_frame",
                // "end_frame"): the start frame passes the source image as the initial image, the
                // end frame hands the image over as metadata for the generator to place last. Any
                // other input type opens the generator with no image.
                useCase.configParams?.let {
                    when (parseFrameType(useCase.inputType)) {
                        InputUsage.START_FRAME -> {
                            launcher.openVideoGenerator(
                                context = context,
                                initialImageUri = extra?.sourceUri,
                                settings = useCase,
                            )
                        }

                        InputUsage.END_FRAME -> {
                            launcher.openVideoGenerator(
                                context = context,
                                settings = useCase,
                                metadata = extra,
                            )
                        }

                        else -> {
                            launcher.openVideoGenerator(
                                context = context,
                                settings = useCase,
                            )
                        }
                    }
                    event = ToolUseCase.VIDEO
                }
            }

            link.startsWith("freepik://app.com/tool/cti") ||
                    link.startsWith("freepik://app.com/tool/pre-cti") -> {
                // The editor shows largePreview when present, falling back to sourceUri, while
                // originalImageUrl is always sourceUri; with no metadata every image and creation
                // field is null.
                val uri = extra?.largePreview ?: extra?.sourceUri
                context.startActivity(
                    ImageEditorActivity.IntentFactory.newIntent(
                        context = context,
                        imageUrl = uri?.toString(),
                        originalImageUrl = extra?.sourceUri?.toString(),
                        creationId = extra?.creationId,
                        creationSqid = extra?.identifier,
                        family = extra?.family,
                    ),
                )
                event = ToolUseCase.CTI
            }

            link.startsWith("freepik://app.com/tool/remove-bg") -> {
                val uri = extra?.largePreview ?: extra?.sourceUri
                // Starts from launchTarget's context rather than the router's, and passes
                // REMOVE_BACKGROUND as the editor's initial tool.
                launchTarget.context.startActivity(
                    ImageEditorActivity.IntentFactory.newIntent(
                        context = launchTarget.context,
                        imageUrl = uri?.toString(),
                        originalImageUrl = extra?.sourceUri?.toString(),
                        creationId = extra?.creationId,
                        creationSqid = extra?.identifier,
                        family = extra?.family,
                        initialTool = EditJobType.REMOVE_BACKGROUND,
                    ),
                )
                event = ToolUseCase.BACKGROUND_REMOVER
            }

            link.startsWith("freepik://app.com/tool/form") -> {
                // The use case goes into the sheet's arguments with the tool category set to null,
                // and the class's simple name is the fragment tag.
                val sheet = FormUseCaseBottomSheet().apply {
                    arguments = bundleOf(
                        "freepik:arg_use_case" to useCase,
                        "freepik:arg_tool_category" to null,
                    )
                }
                sheet.show(
                    fragmentManager,
                    FormUseCaseBottomSheet::class.java.simpleName,
                )
                event = ToolUseCase.RENDER_FORM
            }

            else -> {
                // Any other link is parsed and delivered as the data of a copy of the MainActivity
                // intent.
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

        // This runs on every branch. For unrecognized links, and a video link whose use case has
        // no config params (nothing opens), the event passed is null.
        tracker.track("use_case_opened", mapOf("id" to useCase.id, "tool" to event?.name, "source" to "camera"))
    }
}
