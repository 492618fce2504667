/*
 * Turns taps on home-screen use cases and categories into navigation. openUseCase picks a
 * destination from the use case's id and deep-link prefix. It then shows a bottom sheet that gets
 * the use case as an argument, starts an activity, or hands off to the navigator or tool launcher.
 * Last, it records one analytics event naming the chosen tool. openCategory opens the category
 * screen with the chosen section and the full list.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager

import com.daltarel.freepik.features.ctv.presentation.ui.VideoEditChatActivity
import com.daltarel.freepik.features.host.presentation.ui.MainActivity
import com.daltarel.freepik.features.profile.presentation.model.ResourceContentAccess

internal class CreatePresenterState(
    private val context: Context,
    private val activity: Activity,
    private val navigator: AppNavigator,
    private val fragmentManager: FragmentManager,
    private val analytics: EventsController,
    private val toolLauncher: ToolPickerLauncher
) {

    /**
     * Tool-opening branches yield their ToolUseCase; the edit picker, paywall and fallback
     * branches yield null, which reaches analytics as a null tool name.
     */
    fun openUseCase(useCase: UseCaseView) {
        val id = useCase.id
        val deepLink = useCase.deepLink
        val isPro = useCase.resourceContentAccess == ResourceContentAccess.LOCKED

        // Conditions are tested top to bottom and the first match wins, so an id in
        // EditUseCases.ids opens the upscale picker whatever its deep link says. A pre- prefix
        // never matches the plain one, e.g. a pre-tti link does not start with the tti prefix.
        val tool = when {
            id in EditUseCases.ids -> {
                toolLauncher.showToolPicker(EditJobType.UPSCALE)
                null
            }

            deepLink.startsWith("freepik://app.com/paywall") -> {
                navigator.openSubscriptionsOrPaywall(context, fragmentManager)
                null
            }

            deepLink.startsWith("freepik://app.com/tool/character-creator") -> {
                CreateCharacterBottomFragment().apply {
                    onCreateCharacter = { asset -> navigator.createDefaultCharacter(context, asset) }
                }.show(fragmentManager, "CreateCharacterBottomFragment")
                ToolUseCase.TTI
            }

            // Pre- links show a configuration sheet instead of opening the tool directly; the use
            // case is stored as a Parcelable in the sheet's arguments under the use-case params
            // key.
            deepLink.startsWith("freepik://app.com/tool/pre-tti") -> {
                val bottomSheet = ModelScreen().apply {
                    arguments = Bundle().apply {
                        putParcelable("freepik:use_case_params", useCase)
                    }
                }

                bottomSheet.show(fragmentManager, ModelScreen::class.java.simpleName)
                ToolUseCase.TTI
            }

            deepLink.startsWith("freepik://app.com/tool/pre-cti") -> {
                val bottomSheet = EditChatConfiguratorFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable("freepik:use_case_params", useCase)
                    }
                }

                bottomSheet.show(fragmentManager, EditChatConfiguratorFragment::class.java.simpleName)
                ToolUseCase.CTI
            }

            deepLink.startsWith("freepik://app.com/tool/tti") -> {
                navigator.openTextToImage(
                    context = context,
                    settings = useCase
                )
                ToolUseCase.TTI
            }

            deepLink.startsWith("freepik://app.com/tool/pre-ttv") -> {
                val bottomSheet = VideoGeneratorFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable("freepik:use_case_params", useCase)
                    }
                }

                bottomSheet.show(fragmentManager, VideoGeneratorFragment::class.java.simpleName)
                ToolUseCase.VIDEO
            }

            deepLink.startsWith("freepik://app.com/tool/ttv") -> {
                navigator.openVideoGenerator(
                    context = context,
                    settings = useCase
                )
                ToolUseCase.VIDEO
            }

            deepLink.startsWith("freepik://app.com/tool/form") -> {
                FormUseCaseBottomSheet().apply {
                    arguments = bundleOf(
                        "freepik:arg_use_case" to useCase,
                        "freepik:arg_tool_category" to null
                    )
                }.show(fragmentManager, FormUseCaseBottomSheet::class.java.simpleName)

                ToolUseCase.RENDER_FORM
            }

            deepLink.startsWith("freepik://app.com/video-edit-chat") -> {
                context.startActivity(
                    VideoEditChatActivity.createIntent(context, source = useCase)
                )
                ToolUseCase.CTV
            }

            else -> {
                // Web links open in a custom tab; any other link, such as an app-scheme link with
                // an unmatched path, becomes the data of an intent for MainActivity.
                if (deepLink.startsWith("http://") || deepLink.startsWith("https://")) {
                    navigator.openCustomTab(context, deepLink)
                } else {
                    val uri = Uri.parse(deepLink)
                    val intent = MainActivity.IntentFactory.createIntent(context, null)
                    context.startActivity(
                        Intent(intent).apply {
                            data = uri
                            // Android requires NEW_TASK when startActivity is called from a
                            // non-Activity context, so this launch works whatever kind of Context
                            // was injected.
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                    )
                }
                null
            }
        }

        // Example: a link with the pre-cti prefix tracks its id, tool "CTI" and source "home",
        // while a paywall link tracks tool as null.
        analytics.track("use_case_opened", mapOf("id" to id, "tool" to tool?.name, "source" to "home"))
    }

    fun openCategory(
        selectedCategory: UseCaseCategorySection,
        categories: List<UseCaseCategorySection>
    ) {
        // The categories are copied into an ArrayList because putParcelableArrayListExtra accepts
        // only an ArrayList of Parcelables.
        context.startActivity(
            Intent(context, com.daltarel.freepik.features.create.presentation.ui.UseCaseCategoryActivity::class.java)
                .putExtra("freepik:selected_category", selectedCategory)
                .putParcelableArrayListExtra("freepik:categories", ArrayList(categories))
        )
    }

}
