/*
 * Routes a tool launch request to a destination chosen by its numeric id. Some ids start an
 * activity from the stored context, and some delegate to AppNavigator or ToolPickerLauncher.
 * Others show a fragment on the given FragmentManager. Id 16 further dispatches on the use case's
 * deep link prefix and reports the opening through EventsController. Ids with no branch, such as
 * 7, 12 or 14, do nothing.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager

import com.daltarel.freepik.R
import com.daltarel.freepik.features.designer.presentation.ui.DesignerActivity
import com.daltarel.freepik.features.expand.presentation.ui.ExpandActivity
import com.daltarel.freepik.features.musicGenerator.presentation.ui.MusicGeneratorActivity
import com.daltarel.freepik.features.profile.presentation.model.ResourceContentAccess
import com.daltarel.freepik.features.reimagine.presentation.ui.ReimagineActivity
import com.daltarel.freepik.features.retouch.presentation.ui.RetouchActivity
import com.daltarel.freepik.features.sketch.presentation.ui.SketchActivity
import com.daltarel.freepik.features.tti.presentation.ui.ImageGeneratorFragment
import com.daltarel.freepik.features.videomodifier.presentation.ui.VideoModifierActivity
import com.daltarel.freepik.features.soundEffectsGenerator.presentation.ui.SfxGeneratorActivity
import com.daltarel.freepik.features.voiceChanger.presentation.ui.VoiceChangerActivity
import com.daltarel.freepik.features.voiceGenerator.presentation.ui.VoiceGeneratorActivity

/**
 * Holds no state beyond these collaborators; context serves both to start activities and to
 * resolve strings.
 */
class ToolNavigator(
    private val toolLauncher: EventsController,
    private val toolActions: ToolPickerLauncher,
    private val navigationHost: AppNavigator,
    private val context: Context,
    private val fragmentManager: FragmentManager,
) {

    /**
     * The request's id alone selects the branch, and an id without a branch falls through the when
     * silently.
     */
    fun navigate(request: ToolLaunchRequest) {
        val isPremiumLocked = request.resourceContentAccess == ResourceContentAccess.LOCKED

        // Each tool id opens its screen, sheet or picker
        when (request.id) {
            1 -> {
                // Launched with a plain explicit intent and no extras.
                context.startActivity(Intent(context, SketchActivity::class.java))
            }

            // Opening text-to-image is delegated to AppNavigator, which receives the context.
            2 -> {
                navigationHost.openTextToImage(context)
            }

            3 -> {
                context.startActivity(Intent(context, ReimagineActivity::class.java))
            }

            // Same destination as id 15.
            4 -> {
                navigationHost.openImageEditor(context)
            }

            // Ids 5, 8 and 26 share the tool picker, differing only in the preset EditJobType.
            5 -> {
                toolActions.showToolPicker(editorTool = EditJobType.REMOVE_BACKGROUND)
            }

            6 -> {
                context.startActivity(Intent(context, DesignerActivity::class.java))
            }

            8 -> {
                toolActions.showToolPicker(editorTool = EditJobType.UPSCALE)
            }

            9 -> {
                context.startActivity(Intent(context, RetouchActivity::class.java))
            }

            10 -> {
                context.startActivity(Intent(context, ExpandActivity::class.java))
            }

            11 -> {
                navigationHost.openVideoGenerator(context)
            }

            // Shows an info sheet whose dismiss callback starts a fresh instance of the context's
            // own runtime class, for example another copy of the hosting activity when the context
            // is one.
            13 -> {
                VideoEditorWebInfoFragment().apply {
                    onDismiss = { this@ToolNavigator.context.startActivity(Intent(this@ToolNavigator.context, this@ToolNavigator.context::class.java)) }
                }.show(fragmentManager, "VideoEditorWebInfoBottomFragment")
            }

            15 -> {
                navigationHost.openImageEditor(context)
            }

            16 -> {
                // Nothing happens, not even tracking, when the request carries no use case.
                request.useCase?.let { useCase ->
                    val deepLink = useCase.deepLink
                    // Prefixes are tested in order and the first match wins. Each branch shows its
                    // sheet and yields the ToolUseCase to report; for example, a pre-ctv link
                    // yields CTV.
                    val tracking = when {
                        deepLink.startsWith("freepik://app.com/tool/pre-tti") -> {
                            // The text-to-image generator, opened as a sheet on the use case.
                            ImageGeneratorFragment.newInstance(useCaseParams = useCase)
                                .show(fragmentManager, ImageGeneratorFragment::class.java.simpleName)
                            ToolUseCase.TTI
                        }

                        deepLink.startsWith("freepik://app.com/tool/pre-cti") -> {
                            // The configurator gets the use case plus a direct_pick flag set to
                            // true.
                            EditChatConfiguratorFragment().apply {
                                arguments = Bundle().apply {
                                    putParcelable("freepik:use_case_params", useCase)
                                    putBoolean("freepik:direct_pick", true)
                                }
                            }.show(fragmentManager, EditChatConfiguratorFragment::class.java.simpleName)
                            ToolUseCase.CTI
                        }

                        deepLink.startsWith("freepik://app.com/tool/pre-ttv") -> {
                            // The video generator sheet, as CreatePresenterState opens it for this link.
                            VideoGeneratorFragment().apply {
                                arguments = Bundle().apply { putParcelable("freepik:use_case_params", useCase) }
                            }.show(fragmentManager, VideoGeneratorFragment::class.java.simpleName)
                            ToolUseCase.VIDEO
                        }

                        deepLink.startsWith("freepik://app.com/tool/form") -> {
                            // The form sheet receives the use case and an explicit null tool
                            // category.
                            FormUseCaseBottomSheet().apply {
                                arguments = bundleOf(
                                    "freepik:arg_use_case" to useCase,
                                    "freepik:arg_tool_category" to null,
                                )
                            }.show(fragmentManager, FormUseCaseBottomSheet::class.java.simpleName)
                            ToolUseCase.RENDER_FORM
                        }

                        deepLink.startsWith("freepik://app.com/tool/pre-ctv") -> {
                            VideoEditChatConfiguratorFragment().apply {
                                arguments = Bundle().apply { putParcelable("freepik:use_case_params", useCase) }
                            }.show(fragmentManager, VideoEditChatConfiguratorFragment::class.java.simpleName)
                            ToolUseCase.CTV
                        }

                        else -> {
                            // An unknown prefix opens nothing but still reports the use case.
                            null
                        }
                    }

                    // The tool field is the enum constant's name, or null when no prefix matched.
                    toolLauncher.track("use_case_opened", mapOf("id" to useCase.id, "tool" to tracking?.name))
                }
            }

            17 -> {
                // Opened without a use case: the params key is present but null.
                VideoEditChatConfiguratorFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable("freepik:use_case_params", null)
                    }
                }.show(fragmentManager, "VideoEditChatConfiguratorFragment")
            }

            19 -> {
                val title = context.getString(R.string.video_modify_title)
                // Picker for a single video, styled with the video tool's icon and colours.
                FramePickerModal.newInstance(
                    title,
                    CreationType.Video,
                    numSelections = 1,
                    iconRes = R.drawable.ic_video_editor_clip,
                    iconTint = R.color.mc_tool_video_mid,
                    iconBg = R.color.mc_tool_video_transparent_bg,
                ).apply {
                    // Only the first selected item is used. An empty selection launches nothing;
                    // otherwise its source URI string and the item itself go to
                    // VideoModifierActivity.
                    onSelectionChanged = { state ->
                        state.firstOrNull()?.let {
                            this@ToolNavigator.context.startActivity(VideoModifierActivity.newInstance(this@ToolNavigator.context, it.sourceUri.toString(), it))
                        }
                    }
                }.show(fragmentManager, FramePickerModal::class.java.simpleName)
            }

            21 -> {
                // Ids 21, 22 and 25 each pass an explicit null under their recreate key, so the
                // extra exists but carries no value.
                val intent = Intent(context, VoiceGeneratorActivity::class.java)
                    .putExtra("freepik:voice_recreate", null as Parcelable?)
                context.startActivity(intent)
            }

            22 -> {
                val intent = Intent(context, SfxGeneratorActivity::class.java)
                    .putExtra("freepik:sfx_recreate", null as Parcelable?)
                context.startActivity(intent)
            }

            24 -> {
                // Starts with no extras at all.
                context.startActivity(Intent(context, VoiceChangerActivity::class.java))
            }

            25 -> {
                val intent = Intent(context, MusicGeneratorActivity::class.java)
                    .putExtra("freepik:music_recreate", null as Parcelable?)
                context.startActivity(intent)
            }

            26 -> {
                toolActions.showToolPicker(editorTool = EditJobType.SKIN_ENHANCER)
            }
        }
    }

}
