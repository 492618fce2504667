/*
 * Handles back presses for several screens, and the type byte picks which screen componentRef is
 * and what back does. The general constructor starts the callback enabled, while the
 * ExpandFragment one fixes type 4 and starts it disabled, so that handler does nothing until
 * isEnabled is set to true. Each branch casts componentRef to the class that belongs to its type,
 * so a type that doesn't match the reference throws ClassCastException. Types 0 to 8 have their
 * own branches, and any other value treats componentRef as a SketchFragment.
 */
package unnamed

import android.app.Activity
import android.os.Bundle
import android.webkit.WebView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.R
import com.daltarel.freepik.features.authors.presentation.ui.AuthorsActivity
import com.daltarel.freepik.features.camera.presentation.ui.PhotoPreviewActivity
import com.daltarel.freepik.features.categories.presentation.ui.CategoryActivity
import com.daltarel.freepik.features.collection.presentation.ui.PublicCollectionActivity
import com.daltarel.freepik.features.community.presentation.ui.creationdetail.CommunityCreationDetailActivity
import com.daltarel.freepik.features.community.presentation.ui.creatordetail.CreatorDetailActivity
import com.daltarel.freepik.features.projects.presentation.ui.foldercontent.FolderContentActivity
import com.daltarel.freepik.features.tti.presentation.ui.ImageGeneratorFragment
import com.daltarel.freepik.features.tti.presentation.ui.ImageGeneratorResultsActivity

class BackPressedHandler : OnBackPressedCallback {
    /**
     * Selects the branch in handleOnBackPressed; the values 0 to 8 are listed and all others fall
     * to the SketchFragment branch.
     */
    val type: Byte
    val componentRef: Any

    constructor(componentRef: Any, type: Byte) : super(true) {
        this.componentRef = componentRef
        this.type = type
    }

    constructor(expandFragment: ExpandFragment) : super(false) {
        this.componentRef = expandFragment
        this.type = 4
    }

    override fun handleOnBackPressed() {
        when (this.type.toInt()) {
            0 -> {
                val activity = this.componentRef as AuthorsActivity
                // The close transition is set before finishing so it applies to this exit.
                ActivityTransitions.applyCloseTransition(activity)
                activity.finish()
            }

            1 -> {
                val activity = this.componentRef as CategoryActivity
                val fragmentManager = activity.supportFragmentManager
                // Pops one fragment entry if any exist; the activity finishes only once the back
                // stack is empty.
                if (fragmentManager.backStackEntryCount > 0) {
                    fragmentManager.popBackStack()
                } else {
                    activity.finish()
                }
            }

            3 -> {
                val activity = this.componentRef as CreatorDetailActivity
                activity.finish()
            }

            4 -> {
                // binding must still be non-null, so this only works while the fragment's view
                // exists.
                val expandFragment = this.componentRef as ExpandFragment
                (expandFragment.binding!!.webView as WebView).goBack()
            }

            5 -> {
                val activity = this.componentRef as FolderContentActivity
                activity.finish()
            }

            6 -> {
                val activity = this.componentRef as ImageGeneratorResultsActivity
                // The fragment is found by a tag equal to its simple class name.
                val fragment: Fragment? = activity.supportFragmentManager.findFragmentByTag(
                    ImageGeneratorFragment::class.simpleName
                )
                // If no fragment has that tag, or it is another type, the activity finishes at
                // once; otherwise a running generation keeps the screen open and shows a wait
                // message.
                if (fragment is ImageGeneratorFragment) {
                    // The generation is complete once the view model no longer loads.
                    if (!fragment.viewModel.uiState.value.isLoading) activity.finish()
                    else ColorResolver.showMessage(
                        fragment.requireContext(),
                        0,
                        fragment.getString(R.string.image_generation_in_progress_wait)
                    )
                } else {
                    activity.finish()
                }
            }

            7 -> {
                val activity = this.componentRef as PhotoPreviewActivity
                val behavior = activity.bottomSheetBehavior
                // A sheet in state 3 is moved to state 4 instead of closing the screen, and any
                // other state, 4 included, finishes the activity.
                when (behavior.state) {
                    3 -> behavior.state = 4
                    4 -> activity.finish()
                    else -> activity.finish()
                }
            }

            8 -> {
                val launchIntent = Bundle()
                val activity = this.componentRef as PublicCollectionActivity
                launchIntent.putInt("com.daltarel.freepik.menuId", R.id.navigation_projects)
                activity.finish()
                ActivityTransitions.applyCloseTransition(activity)
                activity.finish()
            }

            2 -> {
                val activity = this.componentRef as CommunityCreationDetailActivity
                // RESULT_OK is set before finish so the caller receives it.
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }

            else -> {
                val sketchFragment = this.componentRef as SketchFragment
                val webView = sketchFragment.binding!!.webView as WebView
                // Only when the web view has no page to go back to and the view model's history is
                // empty does back start the SketchBackConfirmationCheck coroutine in
                // viewModelScope, which is cancelled with the view model.
                if (!webView.canGoBack() && sketchFragment.viewModel.history.isEmpty()) {
                    val viewModel = sketchFragment.viewModel
                    CoroutineLauncher.launch(
                        viewModel.viewModelScope,
                        null,
                        null,
                        SketchBackConfirmationCheck(viewModel, null),
                        3
                    )
                } else {
                    // Otherwise the page goes back one step and is sent the close-modal message
                    // through window.postMessage with target origin '*'.
                    webView.goBack()
                    webView.evaluateJavascript(
                        "javascript:window.postMessage('" + BridgeAction.CLOSE_MODAL_ACTION.message + "', '*');",
                        null
                    )
                }
            }
        }
    }
}
