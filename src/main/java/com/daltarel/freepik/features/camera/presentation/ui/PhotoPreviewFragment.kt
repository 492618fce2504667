package com.daltarel.freepik.features.camera.presentation.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import com.daltarel.freepik.R
import com.daltarel.freepik.databinding.FragmentPhotoPreviewBinding
import javax.inject.Inject
import unnamed.BaseActivity
import unnamed.HiltBaseFragment
import unnamed.ToolRouter
import unnamed.collectMapped
import unnamed.collectWhenStarted

/**
 * Shows the selected photo with back navigation and an edit image action.
 */
class PhotoPreviewFragment : HiltBaseFragment() {

    @Inject
    lateinit var router: ToolRouter

    /**
     * Set only between onCreateView and onDestroyView; null outside the view's lifetime.
     */
    private var binding: FragmentPhotoPreviewBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentPhotoPreviewBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }


    /**
     * Whether the view and its binding are still available.
     */
    fun isViewReady(): Boolean =
        view != null && activity != null && !isDetached && binding != null

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after the view is gone so the binding keeps no views alive; isViewReady then
        // turns false and the collectors below skip their view updates.
        binding = null
    }

    /**
     * Lazily obtained ViewModel tied to this fragment's lifecycle.
     */
    val viewModel: PhotoPreviewViewModel by viewModels()

    /**
     * Activity-scoped ViewModel shared with the hosting activity.
     */
    private val activityViewModel: PhotoPreviewActivityViewModel by activityViewModels()

    /**
     * Sets up UI callbacks and starts collecting state once the view is ready.
     *
     * @param view View created for this fragment.
     * @param savedInstanceState Previous state, if any.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // onViewCreated always follows onCreateView, so the binding is set at this point.
        val b = binding!!

        // Setup toolbar and listeners
        val toolbar = b.toolbar
        (requireActivity() as BaseActivity).setSupportActionBar(toolbar)

        // Use custom back arrow (white)
        toolbar.setNavigationIcon(R.drawable.ic_back_white)
        // The toolbar arrow uses the same path as back, so both close the sheet the same way.
        toolbar.setNavigationOnClickListener { onBackPressed() }

        // Edit image: hand the edit use case found for the activity's photo over to the view model.
        b.editImageContainer.setOnClickListener {
            // Reads the state at click time, so the latest found use case is used; a click while
            // none is found does nothing.
            viewModel.uiStateFlow.value.editImageUseCase?.let {
                viewModel.handleAction(PhotoPreviewViewModel.Action.HandleUseCase(it))
            }
        }

        // Once the activity has prepared the photo, the view model looks up its edit use case.
        collectWhenStarted(activityViewModel.state, viewLifecycleOwner, { it.imageMetadata }) { metadata ->
            metadata?.let { viewModel.handleAction(PhotoPreviewViewModel.Action.FindEditUseCase(it)) }
        }

        // Collect the edit image use case found for the photo.
        collectWhenStarted(viewModel.uiStateFlow, viewLifecycleOwner, { it.editImageUseCase }) { useCase ->
            if (isViewReady()) {
                // The edit action is shown only while the activity offers a use case to hand over.
                binding!!.editImageContainer.visibility = if (useCase != null) View.VISIBLE else View.GONE
            }
        }

        // Collect loading state.
        collectWhenStarted(viewModel.uiStateFlow, viewLifecycleOwner, { it.isLoading }) { isLoading ->
            if (isViewReady()) {
                binding!!.loadingProgress.visibility = if (isLoading) View.VISIBLE else View.GONE
            }
        }

        // Open the pending use case once it is ready
        collectMapped(
            stateFlow = viewModel.uiStateFlow,
            lifecycleOwner = viewLifecycleOwner,
            transform = { it.pendingUseCase },
            state = Lifecycle.State.STARTED,
            onEach = { useCase ->
                if (useCase != null) {
                    // Runs only while the view lifecycle is at least STARTED; the router opens the
                    // use case's tool from the activity.
                    router.route(useCase)
                }
            }
        )

        // Monitor image
        collectMapped(
            viewModel.uiStateFlow,
            viewLifecycleOwner,
            { it.imageUri },
            Lifecycle.State.STARTED
        ) { imageUri ->
            if (isViewReady()) {
                binding!!.photoImageView.setImageURI(imageUri)
            }
        }

        // Monitor error
        collectMapped(
            viewModel.uiStateFlow,
            viewLifecycleOwner,
            { it.error },
            Lifecycle.State.STARTED
        ) { error ->
            if (error != null && isViewReady()) {
                Toast.makeText(requireContext(), error, Toast.LENGTH_SHORT).show()
            }
        }

        // Monitor premium gate
        collectMapped(
            viewModel.uiStateFlow,
            viewLifecycleOwner,
            { it.showGoPremium },
            Lifecycle.State.STARTED
        ) { showGoPremium ->
            if (showGoPremium) {
                // Only true opens the premium screen; false does nothing.
                router.launcher.openSubscriptionsOrPaywall(requireActivity(), router.fragmentManager)
            }
        }

        // Monitor edit image lock
        collectMapped(
            viewModel.uiStateFlow,
            viewLifecycleOwner,
            { it.isEditImageLocked },
            Lifecycle.State.STARTED
        ) { isLocked ->
            if (isViewReady()) {
                // isLocked is nullable; null (not yet known) hides the lock icon the same as
                // false.
                binding!!.editImageIcon.visibility = if (isLocked == true) View.VISIBLE else View.GONE
            }
        }

        // Initialize with current fragment arguments
        val args = arguments

        // Sent after every collector is registered; missing arguments or a missing image_uri leave
        // the image empty.
        viewModel.handleAction(PhotoPreviewViewModel.Action.UiReady(args))
    }

    /**
     * Handles back navigation and dismisses the sheet.
     */
    private fun onBackPressed() {
        // Closes the sheet even if the host's state has already been saved, accepting that this
        // close may not be kept in saved state.
        dismissAllowingStateLoss()
    }

}
