/*
 * Shows one creation, taken from the fragment arguments, in an expanded bottom sheet. onCreateView
 * builds the binding, and onStart expands the sheet. onViewCreated writes the creation into the
 * activity-scoped view model's state and, on first creation only, adds a player, video or image
 * detail fragment as a child. The binding exists only between onCreateView and onDestroyView.
 */
package unnamed

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.BackStackRecord
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import com.daltarel.freepik.R
import com.daltarel.freepik.features.mycreations.presentation.ui.CreationDetailActivityViewModel
import com.daltarel.freepik.features.mycreations.presentation.ui.CreationPlayerHolder
import com.daltarel.freepik.features.mycreations.presentation.ui.MyCreationImageDetailFragment
import com.daltarel.freepik.features.mycreations.presentation.ui.MyCreationVideoDetailFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton

class AgentCreationSheet : InjectedBottomSheetFragment() {
    var binding: AgentCreationSheetBinding? = null
    /**
     * Scoped to the activity's store, so this sheet shares the instance and its state with other
     * users of CreationDetailActivityViewModel in the same activity.
     */
    val viewModel by ViewModelLazy(
        CreationDetailActivityViewModel::class,
        { this.requireActivity().viewModelStore },
        { this.requireActivity().defaultViewModelProviderFactory },
        { this.requireActivity().defaultViewModelCreationExtras }
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.agent_creation_sheet, container, false)
        // id always holds the view being looked up, so the failure message names the first
        // required child that was not found.
        var id = R.id.agentSheetDetailContainer
        val detailContainer = ViewFinder.findChildView(R.id.agentSheetDetailContainer, view) as FrameLayout?
        if (detailContainer != null) {
            id = R.id.agentSheetOpenFullBtn
            val openFullBtn = ViewFinder.findChildView(R.id.agentSheetOpenFullBtn, view) as MaterialButton?
            if (openFullBtn != null) {
                val root = view as LinearLayout
                binding = AgentCreationSheetBinding(root, detailContainer, openFullBtn)
                return root
            }
        }
        // Runs only when a required child is missing, and no binding is set in that case.
        Failures.fail("Missing required view with ID: " + view.resources.getResourceName(id))
        return null
    }

    override fun onDestroyView() {
        // Dropped so the sheet holds no views after they are destroyed; any later binding!!
        // throws.
        binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        val dialog = this.getDialog()
        // Only a BottomSheetDialog that has a behavior is adjusted; any other dialog is left as it
        // is.
        if (dialog is BottomSheetDialog) {
            val behavior = dialog.behavior
            if (behavior != null) {
                behavior.K = true
                behavior.P(BottomSheetBehavior.STATE_EXPANDED)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val arguments = this.getArguments()
        val initialCreation = if (arguments != null) {
            // API 33 and up use the typed overload; older versions read the value untyped and keep
            // it only if it is a Result2.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments.getParcelable(
                    "freepik:agent_quicklook_creation", Result2::class.java
                )
            } else {
                val parcelable: Parcelable? = arguments.getParcelable(
                    "freepik:agent_quicklook_creation"
                )
                if (parcelable is Result2) parcelable else null
            }
        } else {
            null
        }
        // No arguments, no value under the key, or a value of another type all lead to dismissal
        // below.
        if (initialCreation != null) {
            val binding = binding!!
            val params = (binding.detailContainer as FrameLayout).getLayoutParams()
            // The container height is 62% of the screen height; for example, 2400 px gives 1488
            // px.
            params.height = (this.getResources().getDisplayMetrics().heightPixels * 0.62f).toInt()
            val viewModel = this.viewModel
            viewModel.origin = initialCreation.origin
            val stateFlow = viewModel.state
            // Retries until the selected creation is swapped into the state atomically.
            do {
                // Read again on each attempt, so an update made elsewhere between the read and
                // compareAndSet is kept. The new state holds the creation and a one-element list
                // containing it.
                val current = stateFlow.value
            } while (!stateFlow.compareAndSet(
                    current,
                    current.copy(initialCreation, CollectionHelpers.listOf(initialCreation))
                )
            )
            // After a restore, the child fragment manager brings back the earlier child, so adding
            // one again would stack a second detail fragment.
            if (savedInstanceState == null) {
                val fm = this.getChildFragmentManager()
                val transaction = BackStackRecord(fm)
                val type = initialCreation.generatorType
                val id = initialCreation.id
                val fragment: Fragment
                // A playable generator type or useImageFragment selects the player. Otherwise a
                // Video frame type selects the video fragment, and anything else selects the image
                // one. For example, a null type, useImageFragment false and frameType Video give
                // the video fragment.
                if ((type != null && type.isPlayable()) || initialCreation.useImageFragment) {
                    val playerHolder = CreationPlayerHolder()
                    fragment = playerHolder
                    fragment.setArguments(
                        BundleHelpers.bundleOf(Pair2("freepik:creation_id", id))
                    )
                    playerHolder.creationListener = ActionDispatcher2(this, 3.toByte())
                } else if (initialCreation.frameType === FrameType.Video) {
                    val videoFragment = MyCreationVideoDetailFragment()
                    fragment = videoFragment
                    fragment.setArguments(
                        BundleHelpers.bundleOf(Pair2("freepik:creation_id", id))
                    )
                    videoFragment.creationConsumer = DispatchLambda2(this, 2.toByte())
                } else {
                    val imageFragment = MyCreationImageDetailFragment()
                    fragment = imageFragment
                    fragment.setArguments(
                        BundleHelpers.bundleOf(Pair2("freepik:creation_id", id))
                    )
                    imageFragment.onCreationChanged = ActionDispatcher3(this, 1.toByte())
                }
                transaction.e(R.id.agentSheetDetailContainer, fragment, null)
                transaction.h()
            }
            // Set on every view creation, restored or not, because listeners do not carry over to
            // recreated views.
            val binding2 = this.binding!!
            (binding2.openFullBtn as MaterialButton).setOnClickListener(
                CreationClickListener(this, initialCreation, 2.toByte())
            )
        } else {
            // Allows state loss so that dismissing does not fail when the state has already been
            // saved.
            this.dismissAllowingStateLoss()
        }
    }
}
