/*
 * A full-screen bottom sheet that lets the user pick images from paged gallery tabs and hands the
 * chosen list back through onSelectionChanged. newInstance packs the arguments, which
 * onViewCreated reads to reset the view model on a fresh start, send OnUiReady and build the
 * pager, tabs and presenter. createViewModel reads the gallery type from the same arguments for
 * the view model factory. Image taps from any page reach the view model as ToggleImageSelection.
 * Collectors on uiStateFlow and selectedImagesFlow then drive the loading view, the error dialog,
 * the confirm button and the thumbnail. The presenter's callback runs animateOverlayIn once per
 * fragment instance, tracked by selectionButtonsShown.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.daltarel.freepik.R
import com.daltarel.freepik.features.editchat.domain.model.ImageMetadata
import com.daltarel.freepik.features.videoGenerator.presentation.ui.FramePickerHistoryFragment
import com.daltarel.freepik.features.videoGenerator.presentation.ui.FramePickerUploadsFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.update

/**
 * Modal genérico para selección de imágenes desde diferentes fuentes.
 *
 * Delega:
 * - Las acciones a FramePickerViewModel
 * - Presentación a FramePickerPresenter
 * - Navegación a AppNavigator
 * - Paginación a FramePickerPagerAdapter
 */
@AndroidEntryPoint
class FramePickerModal : BaseBottomSheetFragment() {

    /**
     * Injected by Hilt before the view exists and only passed on to the presenter.
     */
    @Inject lateinit var navigator: AppNavigator

    /**
     * Read by createViewModel when viewModel is first accessed.
     */
    @Inject lateinit var viewModelAssistedFactory: FramePickerViewModelFactory

    /**
     * Non-null only between onCreateView and onDestroyView; every binding!! below relies on that
     * window, which is why the collectors are tied to viewLifecycleOwner.
     */
    private var binding: FramePickerBinding? = null
    /**
     * Recreated on each onViewCreated; the thumbnail collector dereferences it with !!.
     */
    private var presenter: FramePickerPresenter? = null
    private lateinit var pagerAdapter: FramePickerPagerAdapter

    /**
     * Invoked only by the secondary button, with the selection current at the moment of the tap.
     */
    var onSelectionChanged: ((List<ImageMetadata>) -> Unit)? = null
    /**
     * Invoked from onDismiss, except while a camera operation is in progress.
     */
    var onDismissCallback: (() -> Unit)? = null

    // Los botones de selección múltiple solo se animan la primera vez
    private var selectionButtonsShown: Boolean = false

    /**
     * The factory reads arguments and calls requireActivity, so the first access must happen while
     * the fragment is attached.
     */
    private val viewModel: FramePickerViewModel by viewModels(
        factoryProducer = { createViewModel(this) }
    )

    companion object {
        // A value of 0 for iconRes, iconTint or iconBg means "unset": onViewCreated hides the
        // badge card when iconRes is 0 and skips tint or background when those are 0.
        fun newInstance(
            title: String,
            galleryType: GalleryType?,
            expectedResultType: ExpectedResultType = ExpectedResultType.Image,
            numSelections: Int = 1,
            currentSelections: List<String> = emptyList(),
            subtitle: String? = null,
            iconRes: Int = 0,
            iconTint: Int = 0,
            iconBg: Int = 0
        ): FramePickerModal {
            return FramePickerModal().apply { arguments = Bundle().apply {
                putString("freepik:title", title)
                putString("freepik:subtitle", subtitle)
                putInt("freepik:num_selections", numSelections)
                // Copied into an ArrayList because Bundle only stores string lists of that type.
                putStringArrayList("freepik:current_selections", ArrayList(currentSelections))
                putParcelable("freepik:gallery_type", galleryType)
                putParcelable("freepik:expected_result_type", expectedResultType)
                putInt("freepik:icon_res", iconRes)
                putInt("freepik:icon_tint", iconTint)
                putInt("freepik:icon_bg", iconBg)
            }}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so it is already in place before the dialog and view are built.
        screenMode = ScreenMode.FULL_SCREEN
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FramePickerBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        // Cleared before super so nothing touches the view after it is destroyed.
        binding = null
        super.onDestroyView()
    }

    /**
     * While cameraOperationInProgress is true, this returns early, so neither onDismissCallback
     * nor the base dismissal handling runs for that dismissal.
     */
    override fun onDismiss(di: DialogInterface) {
        val state = viewModel.uiStateFlow.value
        if (state.cameraOperationInProgress) {
            return
        }
        onDismissCallback?.invoke()
        super.onDismiss(di)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // getInt returns 0 for a missing key, so the fallback of 1 applies only when arguments
        // itself is null.
        val numSelections = arguments?.getInt("freepik:num_selections") ?: 1
        val currentSelections = arguments?.getStringArrayList("freepik:current_selections")

        // Only on a fresh creation are the state and selection cleared; after recreation the view
        // model keeps its current selection.
        if (savedInstanceState == null) {
            viewModel.uiStateFlowMutable.update {
                FramePickerViewModel.UiState(emptyList(), null, false, false, false, null, false, null, false)
            }
            viewModel.selectedImagesFlowMutable.value = emptyList()
        }

        // Sent on every view creation, including after recreation; currentSelections may be null.
        viewModel.handleAction(
            FramePickerViewModel.UiAction.OnUiReady(numSelections, currentSelections)
        )

        val title = arguments?.getString("freepik:title") ?: ""
        binding!!.glowView.text = title

        val subtitle = arguments?.getString("freepik:subtitle")
        // A null or empty subtitle uses GONE so the text view takes no space.
        if (!subtitle.isNullOrEmpty()) {
            binding!!.contentView.text = subtitle
            binding!!.contentView.visibility = View.VISIBLE
        } else {
            binding!!.contentView.visibility = View.GONE
        }

        val iconRes = arguments?.getInt("freepik:icon_res", 0) ?: 0
        if (iconRes != 0) {
            val iconTint = arguments?.getInt("freepik:icon_tint", 0) ?: 0
            val iconBg = arguments?.getInt("freepik:icon_bg", 0) ?: 0

            binding!!.cardView.isVisible = true
            binding!!.badgeImage.setImageResource(iconRes)

            if (iconTint != 0) {
                // iconTint is treated as a color state list resource and iconBg as a color
                // resource.
                binding!!.badgeImage.imageTintList = ContextCompat.getColorStateList(
                    requireContext(),
                    iconTint
                )
            }

            if (iconBg != 0) {
                binding!!.cardView.setCardBackgroundColor(requireContext().getColor(iconBg))
            }
        } else {
            binding!!.cardView.visibility = View.GONE
        }

        // API 33+ uses the typed getParcelable; older versions cast safely, so a value of the
        // wrong type becomes null, as does a missing one.
        val galleryType = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("freepik:gallery_type", GalleryType::class.java)
        } else {
            @Suppress("DEPRECATION")
            ( arguments?.getParcelable("freepik:gallery_type") as? GalleryType )
        }

        val imageReferences = viewModel.imageReferences
        pagerAdapter = FramePickerPagerAdapter(this, galleryType, imageReferences)

        val onImageSelected: (ImageMetadata) -> Unit = { image ->
            viewModel.handleAction(FramePickerViewModel.UiAction.ToggleImageSelection(image))
        }
        // Pages restored by the FragmentManager after recreation were not created by this adapter,
        // so childFragmentManager is searched too; a fragment found in both lists simply gets the
        // same lambda twice.
        pagerAdapter.onImageSelected = onImageSelected
        // Las páginas ya creadas también reciben el listener
        for (fragment in pagerAdapter.fragments.values + childFragmentManager.fragments) {
            when (fragment) {
                is FramePickerHistoryFragment -> fragment.onImageSelected = onImageSelected
                is FramePickerUploadsFragment -> fragment.onImageSelected = onImageSelected
            }
        }

        binding!!.pager.let { viewPager ->
            viewPager.offscreenPageLimit = if (pagerAdapter.itemCount > 1) pagerAdapter.itemCount - 1 else 1
            viewPager.currentItem = 0
            viewPager.adapter = pagerAdapter
            // Attached after the adapter is set, since TabLayoutMediator.attach fails without one.
            TabLayoutMediator(binding!!.tabs, viewPager) { tab, pos ->
                tab.text = pagerAdapter.getTabTitle(pos)
            }.attach()
        }

        TabLayoutHelper.resetTabLayoutHeights(binding!!.tabs)

        val adapter = TabListener(requireContext())
        binding!!.tabs.addOnTabSelectedListener(FramePickerTabSelectedListener(adapter))
        // Tab 0 is selected after the listener is added, so the listener also sees the initial
        // selection.
        binding!!.tabs.selectTab(binding!!.tabs.getTabAt(0), true)
        adapter.scheduleTabSelection(binding!!.tabs, 0)

        // Falls back to Image when the argument is missing or of the wrong type.
        val expectedResultType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("freepik:expected_result_type", ExpectedResultType::class.java)
        } else {
            @Suppress("DEPRECATION")
            ( arguments?.getParcelable("freepik:expected_result_type") as? ExpectedResultType )
        } ?: ExpectedResultType.Image

        presenter = FramePickerPresenter(
            fragment = this,
            binding = binding!!,
            navigator = navigator,
            viewModel = viewModel,
            galleryType = galleryType,
            expectedResultType = expectedResultType,
            callback = {
                if (!selectionButtonsShown) {
                    // The flag lives on the instance and is never reset, so the overlay animates
                    // at most once per fragment.
                    selectionButtonsShown = true
                    animateOverlayIn()
                }
            }
        )

        presenter!!.setupSingleSelectionMode()

        // Confirms the selection by passing the current list to onSelectionChanged, then
        // dismisses.
        binding!!.secondaryButton.setOnClickListener {
            onSelectionChanged?.invoke(viewModel.selectedImagesFlow.value)
            dismiss()
        }

        // Leaves multiple selection and closes without calling onSelectionChanged.
        binding!!.primaryButton.setOnClickListener {
            viewModel.handleAction(FramePickerViewModel.UiAction.ExitMultipleSelectionMode)
            dismiss()
        }

        // Frame extraction and stock resolution are the picker's loading states.
        viewModel.uiStateFlow.collectWhenStarted(
            viewLifecycleOwner,
            { it.videoFrameLoading || it.isResolvingSelection }
        ) { isLoading ->
            binding!!.loadingView.isVisible = isLoading
        }

        // Any non-null error shows the same generic dialog, whatever its content, and then
        // OnDismissError is reported back; null values are ignored.
        viewModel.uiStateFlow.collectMapped(
            viewLifecycleOwner,
            { it.error },
            Lifecycle.State.STARTED
        ) { error ->
            error?.let {
                MaterialAlertDialogBuilder(requireContext())
                    .setTitle(R.string.video_generator_error_generic_title)
                    .setMessage(R.string.generic_error_message)
                    .setPositiveButton(R.string.close, null)
                    .show()
                viewModel.handleAction(FramePickerViewModel.UiAction.OnDismissError)
            }
        }

        viewModel.selectedImagesFlow.collectMapped(
            viewLifecycleOwner,
            { it.isNotEmpty() },
            Lifecycle.State.STARTED
        ) { hasSelection ->
            binding!!.secondaryButton.isEnabled = hasSelection
            // An empty selection disables the button and dims it to 0.6 alpha.
            binding!!.secondaryButton.alpha = if (hasSelection) 1f else 0.6f
        }

        viewModel.selectedImagesFlow.collectMapped(
            viewLifecycleOwner,
            { it.size },
            Lifecycle.State.STARTED
        ) { selectedCount ->
            updateConfirmButton(selectedCount)
        }

        viewModel.selectedImagesFlow.collectWhenStarted(
            viewLifecycleOwner,
            { it.firstOrNull() }
        ) { image ->
            presenter!!.updateThumbnail(image)
        }
    }

    /**
     * The confirm button is reset to disabled at 0.6 alpha with a count of 0. The glow fades over
     * 200 ms, while the content slides down and fades in over 300 ms after a 100 ms delay. All
     * three animators start together because play() is given no ordering.
     */
    private fun animateOverlayIn() {
        val b = binding!!
        b.secondaryButton.isEnabled = false
        b.secondaryButton.alpha = 0.6f
        updateConfirmButton(0)

        val hideGlow = ObjectAnimator.ofFloat(b.glowView, "alpha", 1f, 0f).apply {
            duration = 200L
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator) {}
                override fun onAnimationEnd(p0: Animator) {
                    // INVISIBLE keeps the glow's layout space.
                    b.glowView.isInvisible = true
                    // A card already GONE because iconRes was 0 stays GONE instead of starting to
                    // take space.
                    if (b.cardView.visibility != View.GONE) {
                        b.cardView.isInvisible = true
                    }
                }
                override fun onAnimationCancel(p0: Animator) {}
                override fun onAnimationRepeat(p0: Animator) {}
            })
        }

        val content = b.containerView.apply {
            isVisible = true
            alpha = 0f
            // measure(0, 0) measures with an UNSPECIFIED spec, so measuredHeight is the content's
            // own preferred height.
            measure(0, 0)
            // A zero height falls back to 120 raw pixels here but to 120 dp below: at density 3,
            // the view sits at -120 px until the animator starts it from -360 px.
            translationY = (-if (measuredHeight > 0) measuredHeight else 120).toFloat()
        }

        // For example, a measured height of 480 gives -480f; a height of 0 at density 2.0 gives
        // -240f.
        val heightPx = -if (content.measuredHeight > 0) content.measuredHeight.toFloat() else resources.displayMetrics.density * 120f

        val slideDown = ObjectAnimator.ofFloat(content, "translationY", heightPx, 0f).apply {
            duration = 300L
            startDelay = 100L
        }
        val fadeIn = ObjectAnimator.ofFloat(content, "alpha", 0f, 1f).apply {
            duration = 300L
            startDelay = 100L
        }
        AnimatorSet().apply {
            play(hideGlow)
            play(slideDown).with(fadeIn)
            start()
        }
    }

    /**
     * For example, 2 selected out of a maximum of 4 formats select_images_with_count with 2 and 4,
     * while 0 shows the plain select_images label.
     */
    private fun updateConfirmButton(selectedCount: Int) {
        val maxSelections = viewModel.getMaxSelections()
        val text = if (selectedCount > 0) {
            getString(R.string.select_images_with_count, selectedCount, maxSelections)
        } else {
            getString(R.string.select_images)
        }

        binding!!.secondaryButton.text = text
    }

    /**
     * Reads the gallery type the same way onViewCreated does and hands it, with the host activity,
     * to the assisted factory; requireActivity throws if the fragment is not attached.
     */
    private fun createViewModel(m: FramePickerModal): ViewModelProvider.Factory {
        val galleryType = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            m.arguments?.getParcelable("freepik:gallery_type", GalleryType::class.java)
        } else {
            @Suppress("DEPRECATION")
            ( m.arguments?.getParcelable("freepik:gallery_type") as? GalleryType )
        }
        return m.viewModelAssistedFactory.create(m.requireActivity(), galleryType)
    }
}
