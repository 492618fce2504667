/*
 * Runs a multi-page form inside a full-screen bottom sheet whose pager can move only through the
 * back and next buttons. Each button press checks the current page's fields, stores the page's
 * data in FormUseCaseViewModel and asks it to move or to process the form. Collectors on the view
 * model's UI state drive the buttons, the loading overlay, the credits text and the pager's pages.
 * When the toAction counter rises above zero, an unlocked use case opens RenderActivity and the
 * sheet closes. onViewCreated sets isLocked and registers every collector before it sends
 * UseCaseLoaded.
 */
package unnamed

import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.features.profile.presentation.model.ResourceContentAccess
import com.daltarel.freepik.features.render.RenderActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import androidx.core.os.BundleCompat
import unnamed.FormUseCaseViewModel.UiState as UiStateSnapshot

class FormUseCaseBottomSheet : BaseBottomSheetFragment() {

    private var _binding: FragmentFormUseCaseBottomModalBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView, because `!!`
     * is applied to the cleared backing field.
     */
    val binding: FragmentFormUseCaseBottomModalBinding get() = _binding!!
    override var screenMode = ScreenMode.FULL_SCREEN

    private lateinit var pagerAdapter: FormPagerAdapter
    /**
     * Read from the arguments in onViewCreated. When true, the next button is hidden and
     * startRender returns at once.
     */
    private var isLocked = false

    private val viewModel: FormUseCaseViewModel by viewModels()
    /**
     * Set in the show listener only if the sheet container is found; otherwise it stays null.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>? = null

    private var animator: ValueAnimator? = null
    /**
     * Set when next is pressed on the last page with a valid page, and cleared when loading ends.
     * While it is set, navigateNext on the last page returns false, so a second tap cannot process
     * the form twice.
     */
    private var hasPendingNext = false
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_form_use_case_bottom_modal, container, false)
        _binding = FragmentFormUseCaseBottomModalBinding.bind(view)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops any running offset animation before the binding is released.
        animator?.cancel()
        animator = null
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Null when there are no arguments or no parcel under this key; then isLocked stays false
        // and UseCaseLoaded carries null.
        val useCase = arguments?.let { BundleCompat.getParcelable(it, "freepik:arg_use_case", UseCaseView::class.java) }
        isLocked = useCase?.resourceContentAccess == ResourceContentAccess.LOCKED

        dialog?.let { dialogInterface ->
            if (dialogInterface is BottomSheetDialog) {
                // Runs once the dialog is shown, when the Material sheet container exists and can
                // be resized.
                dialogInterface.setOnShowListener { dialog ->
                    val d = dialog as BottomSheetDialog
                    val sheet = d.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
                    if (sheet != null) {
                        // With a match-parent height, the expanded state fills the screen;
                        // skipCollapsed makes a dismiss from expanded go straight to hidden.
                        sheet.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                        bottomSheetBehavior = d.behavior
                        d.behavior.apply {
                            state = BottomSheetBehavior.STATE_EXPANDED
                            skipCollapsed = true
                        }
                    }
                }
            }
        }

        with(binding) {
            pageIndicator.max = 100

            viewPager.apply {
                // Swiping is off, so pages change only through the buttons, after validation.
                isUserInputEnabled = false
                registerOnPageChangeCallback(PageSelectionListener(this@FormUseCaseBottomSheet))

                // ViewPager2's first child is its internal RecyclerView; if the cast fails, both
                // settings are skipped.
                val recyclerView = getChildAt(0) as? RecyclerView
                recyclerView?.overScrollMode = View.OVER_SCROLL_NEVER
                recyclerView?.isNestedScrollingEnabled = false
            }

            // Back stores the current page's data before stepping back, so earlier entries are
            // kept.
            backButton.setOnClickListener {
                navigateNext(isNext = false)
            }

            nextButton.setOnClickListener {
                navigateNext()
            }
        }

        val state = viewModel.uiState
        val lifecycle = viewLifecycleOwner

        collectWhenStarted(state, lifecycle, UiStateSnapshot::isLoading) { isLoading ->
            binding.progressOverlay.isVisible = isLoading
            // Both buttons are disabled while loading, so navigateNext cannot run during
            // processing.
            binding.nextButton.isEnabled = !isLoading
            binding.backButton.isEnabled = !isLoading
        }

        collectMapped(state, lifecycle, UiStateSnapshot::showBackButton, Lifecycle.State.STARTED) { canGoBack ->
            binding.backButton.isVisible = canGoBack
        }

        collectMapped(state, lifecycle, UiStateSnapshot::isLoading, Lifecycle.State.STARTED) { isLoading ->
            val nextButton = binding.nextButton
            nextButton.isEnabled = !isLoading
            // The label is blanked while loading and restored when loading ends.
            nextButton.text = if (isLoading) "" else nextButton.context.getString(R.string.btn_next)
            // Ends the last-page guard in navigateNext once processing has finished.
            if (!isLoading) hasPendingNext = false
        }

        // A null icon resource becomes 0, which means no icon.
        collectMapped(state, lifecycle, { it.buttonResources.first }, Lifecycle.State.STARTED) { res ->
            binding.nextButton.setIconResource(res ?: 0)
        }

        collectMapped(state, lifecycle, UiStateSnapshot::isLoading, Lifecycle.State.STARTED) { isLoading ->
            binding.progressOverlay.isVisible = isLoading
            binding.nextButton.isEnabled = !isLoading
            binding.backButton.isEnabled = !isLoading
        }

        // Null credits set null text, so the view shows nothing.
        collectMapped(state, lifecycle, UiStateSnapshot::credits, Lifecycle.State.STARTED) { res ->
            binding.creditsInfoTv.text = res?.toString()
        }

        collectMapped(state, lifecycle, UiStateSnapshot::isLoading, Lifecycle.State.STARTED) { isLoading ->
            binding.progressOverlay.isVisible = isLoading
        }

        // Each new pages list builds a fresh adapter and jumps without animation to page 0,
        // dropping any earlier position.
        collectMapped(state, lifecycle, UiStateSnapshot::pages, Lifecycle.State.STARTED) { pages ->
            pagerAdapter = FormPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle, pages, viewModel, null)
            binding.viewPager.adapter = pagerAdapter
            // Keeps two pages on each side alive, so neighbouring page fragments can still be
            // found by tag.
            binding.viewPager.offscreenPageLimit = 2
            binding.viewPager.setCurrentItem(0, false)
        }

        // The first value (0) is no render action: only a bump by ProcessFormData renders.
        collectMapped(state, lifecycle, UiStateSnapshot::toAction, Lifecycle.State.STARTED) { effect ->
            if (effect > 0) startRender(isLocked)
        }

        // Sent only after the collectors above are registered, so they see the state this event
        // produces.
        viewModel.dispatch(FormUseCaseAction.UseCaseLoaded(useCase))

        if (isLocked) {
            // Only next is hidden; back stays governed by showBackButton.
            binding.nextButton.visibility = View.GONE
        }
    }

    /**
     * Returns false when the last-page guard is active or the page fails validation, and true
     * otherwise, even when no page fragment is found. For example, on the last of three pages a
     * valid next press sets hasPendingNext, stores the page and sends ProcessFormData; a second
     * tap before loading ends returns false.
     */
    fun navigateNext(isNext: Boolean = true): Boolean {
        val currentIndex = viewModel.uiState.value.currentPage
        // The guard ignores isNext, so back is blocked too while processing is pending.
        if (viewModel.uiState.value.isLastPage && hasPendingNext) return false

        // A page is found only if the adapter tags its fragments as "f" followed by the index.
        val tag = "f$currentIndex"
        val page = childFragmentManager.findFragmentByTag(tag) as? FormPageFragment
        if (page != null) {
            val isValid = page.validateFields()
            if (!isValid) return false
            // A null result still passes validation: nothing is stored, but the move still
            // happens.
            val result = page.viewModel.formPage

            if (viewModel.uiState.value.isLastPage && isNext) {
                hasPendingNext = true
            }

            if (result != null) {
                viewModel.dispatch(FormUseCaseAction.FormPageResultAction(currentIndex, result))
            }

            if (!isNext) {
                viewModel.dispatch(FormUseCaseAction.FinishAction)
                return true
            }
            viewModel.dispatch(FormUseCaseAction.NextAction)
        } else {
            // Walks from the primary navigation fragment to the fragment in android.R.id.content
            // and takes its last child. If none is found, no validation runs and the move still
            // goes ahead.
            try {
                // Fall back to the last page shown inside the nested navigation host
                val page =
                    childFragmentManager.primaryNavigationFragment?.childFragmentManager?.findFragmentById(android.R.id.content)?.childFragmentManager?.fragments?.lastOrNull() as? FormPageFragment?

                if (page != null) {
                    val isValid = page.validateFields()
                    if (!isValid) return false
                }
                val result = page?.viewModel?.formPage

                if (viewModel.uiState.value.isLastPage && isNext) {
                    hasPendingNext = true
                }
                if (result != null) {
                    viewModel.dispatch(FormUseCaseAction.FormPageResultAction(currentIndex, result))
                }

                if (!isNext) {
                    viewModel.dispatch(FormUseCaseAction.FinishAction)
                    return true
                }
                viewModel.dispatch(FormUseCaseAction.NextAction)
            } catch (e: Exception) {
                // Any exception in this branch is only printed. A back press still sends
                // FinishAction so the sheet steps back, while a next press does nothing further.
                e.printStackTrace()
                if (!isNext) {
                    viewModel.dispatch(FormUseCaseAction.FinishAction)
                }
            }
        }

        return true
    }

    private fun startRender(isLocked: Boolean) {
        // Only unlocked use cases launch rendering. Otherwise the toAction emission does nothing.
        if (isLocked) return
        // Read again from the arguments; the preview URL is null when the use case or its
        // background is missing.
        val useCase = arguments?.let { BundleCompat.getParcelable(it, "freepik:arg_use_case", UseCaseView::class.java) }
        val image = useCase?.background?.url
        val context = requireContext()
        val intent = Intent(context, RenderActivity::class.java)
        // Falls back to an empty id when the view model has no use case.
        intent.putExtra("freepik:extra_use_case_id", viewModel.useCaseView?.id.orEmpty())
        // Passes a copy of the view model's current pages.
        intent.putParcelableArrayListExtra("freepik:extra_form_pages", ArrayList(viewModel.pages))
        intent.putExtra("freepik:extra_preview_url", image)
        context.startActivity(intent)
        // Closes the sheet after the activity starts, so the form is not left open behind it.
        dismissSheet()
    }

    /**
     * The animator runs from 0 to 1 over 300 ms with deceleration, and each frame hands the start,
     * middle, end and anchors values to WeightAnimationListener together with this sheet.
     */
    fun animateOffset(start: Float, middle: Float, end: Float, anchors: Float) {
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener(
                WeightAnimationListener(
                    start,
                    middle,
                    end,
                    anchors,
                    this@FormUseCaseBottomSheet
                )
            )
            duration = 300
            interpolator = DecelerateInterpolator()
            this.start()
        }
    }

    fun currentPageFragment(): FormPageFragment? {
        // Uses the same tag rule as navigateNext; returns null when that page is not attached.
        val tag = "f${viewModel.uiState.value.currentPage}"
        return childFragmentManager.findFragmentByTag(tag) as? FormPageFragment
    }

    /** What the sheet asks of the form's view model. */
    private sealed interface FormUseCaseAction {
        data class UseCaseLoaded(val useCase: UseCaseView?) : FormUseCaseAction
        data class FormPageResultAction(val index: Int, val page: UseCaseFormPage) : FormUseCaseAction
        data object NextAction : FormUseCaseAction
        data object FinishAction : FormUseCaseAction
    }

    /** A stored page moves the form on, or starts processing from the last page; finishing goes back a page. */
    private fun FormUseCaseViewModel.dispatch(action: FormUseCaseAction) {
        // Each action maps to one UI event, so the view model gets every request through
        // notifyUiEvent.
        when (action) {
            is FormUseCaseAction.UseCaseLoaded -> notifyUiEvent(FormUseCaseViewModel.FormUiEvent.UiReady(action.useCase))
            is FormUseCaseAction.FormPageResultAction ->
                notifyUiEvent(FormUseCaseViewModel.FormUiEvent.UpdateFormPageData(action.index, action.page))
            // isLastPage is read at dispatch time: on the last page NextAction processes the form,
            // otherwise it completes the current page.
            FormUseCaseAction.NextAction -> notifyUiEvent(
                if (uiState.value.isLastPage) FormUseCaseViewModel.FormUiEvent.ProcessFormData
                else FormUseCaseViewModel.FormUiEvent.ValidateFormPageComplete
            )
            FormUseCaseAction.FinishAction -> notifyUiEvent(FormUseCaseViewModel.FormUiEvent.PreviousPageClicked)
        }
    }
}
