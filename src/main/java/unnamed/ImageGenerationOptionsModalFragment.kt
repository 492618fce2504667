package unnamed

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import unnamed.ImageGenerationOptionsViewModel.ViewEvent

/**
 * Options sheet. Each option edit goes to the view model first, then onOptionsChanged receives the
 * updated uiState.
 */
class ImageGenerationOptionsModalFragment : HiltFragmentBase13(), ResultCallback21 {

    lateinit var state: ImageGenerationOptionsState
    private var binding: ImageGenerationOptionsModalBinding? = null
    private var disposable: PopupHolder? = null
    private val viewModel: ImageGenerationOptionsViewModel by viewModels()
    private var isOptionsEmpty: Boolean = false
    var onOptionsChanged: OptionsCallback? = null
    private val adapter = DelegateAdapter.Builder().apply {
        add(
            CounterAdapter(
                onIncremented = {
                    viewModel.onEvent(ViewEvent.IncrementCount)
                    onOptionsChanged?.invoke(viewModel.uiState)
                },
            )
        )

        add(
            SwitchOptionAdapter(
                onSwitchChecked = { view, isChecked ->
                    viewModel.onEvent(
                        ViewEvent.SwitchChange(
                            view,
                            isChecked
                        )
                    )
                    onOptionsChanged?.invoke(viewModel.uiState)
                },
            )
        )
        add(
            GeneratorOptionAdapter(
                onApiModeSelected = {
                    viewModel.onEvent(ViewEvent.SelectGeneratorOption(it))
                    onOptionsChanged?.invoke(viewModel.uiState)
                },
            )
        )
        add(
            SeedOptionAdapter(
                onSetSeedValue = {
                    viewModel.onEvent(ViewEvent.SetSeed(it))
                    onOptionsChanged?.invoke(viewModel.uiState)
                }
            )
        )
        add(
            StyleSelectorAction(
                onSelectStyle = { wrapper, position ->
                })
        )
        add(
            ImageGeneratorWrapperView(
                onApiModeChanged = { key, value ->
                    viewModel.onEvent(ViewEvent.ApiModeChanged(key, value))
                    onOptionsChanged?.invoke(viewModel.uiState)
                },
            )
        )
        add(
            FamilyModeAdapter(
                imageProvider = { viewModel.uiState.apiModeSelectedItem },
                onRequestAnimate = { exclusive: Boolean ->
                    viewModel.onEvent(ViewEvent.RequestAnimateByExclusive(exclusive))
                }
            )
        )
        add(
            ImageGeneratorAiModeView(
                onAiModeChanged = { key: String, item: ModeItem ->
                    viewModel.onEvent(ViewEvent.AiModeChanged(key, item))
                    onOptionsChanged?.invoke(viewModel.uiState)
                },
            )
        )
        add(
            ApiModeSelectorAdapter(
                onChangeApiMode = { currentId, currentModelId ->
                    disposable?.showOnAnchor(binding!!.root, currentId, currentModelId, this@ImageGenerationOptionsModalFragment)
                }
            )
        )
        // Loading more increments the count but, unlike the counter, does not notify
        // onOptionsChanged. Reaching the bottom shrinks the scroll indicator.
        add(
            LoadMoreAdapter(
                onLoadMore = {
                    viewModel.onEvent(ViewEvent.IncrementCount)
                },
                onScrolledDownSignal = { attachSlideDismiss() }
            )
        )
        add(
            StaticItemAdapter()
        )
    }.build()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        screenMode = ScreenMode.FULL_SCREEN
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val inflatedView =
            inflater.inflate(R.layout.image_generation_options_modal_bottom_fragment, container, false)
        this.binding = ImageGenerationOptionsModalBinding.bind(inflatedView)
        return inflatedView
    }

    /**
     * The popup is reset before binding is cleared. binding!! is only valid between onCreateView
     * and this point.
     */
    override fun onDestroyView() {
        disposable?.reset()
        disposable = null
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.recyclerView.layoutManager = LinearLayoutManager(context)
        binding!!.recyclerView.adapter = adapter
        binding!!.folderSelectorBtn.setOnClickListener {
        }
        binding!!.scrollDownIndicator.setOnClickListener {
            // Scrolls toward the end of the list and shows the indicator again.
            binding!!.recyclerView.smoothScrollToPosition(binding!!.recyclerView.adapter?.itemCount ?: 0)
            showIcon()
        }

        binding!!.recyclerView.addOnScrollListener(ScrollPaginationListener(this))

        // Once the trained style model finishes updating, this sends
        // TrainedModelManuallyDefaulted.
        viewModel.uiStateFlow.collectWhenStarted(viewLifecycleOwner, { it.styleTrainedModelIsUpdateCompleted }) { completed ->
            if (completed) {
                viewModel.onEvent(ViewEvent.TrainedModelManuallyDefaulted)
            }
        }
        // Any state change rebuilds and resubmits the whole presentation list.
        viewModel.uiStateFlow.launchAndCollect(viewLifecycleOwner, { it }, Lifecycle.State.STARTED) {
            adapter.submitList(viewModel.createPresentationModel())
        }
        // A null message shows nothing.
        viewModel.uiStateFlow.launchAndCollect(viewLifecycleOwner, { it.errorMessage }, Lifecycle.State.STARTED) { message ->
            message?.let { showSnackbar(it) }
        }
        viewModel.uiStateFlow.launchAndCollect(viewLifecycleOwner, { it.currentFolderName }, Lifecycle.State.STARTED) {
            binding!!.folderNameTv.text = it?.name
        }


        arguments?.run {
            // Android 13 and later take the typed getParcelable. Older versions use the untyped
            // call with a safe cast, which yields null on a wrong type.
            val options = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelable("freepik:options", ImageGenerationOptions::class.java)
            } else {
                @Suppress("DEPRECATION") getParcelable("freepik:options") as? ImageGenerationOptions
            }
            options?.run {
                // Options without a promptView count as empty.
                isOptionsEmpty = promptView == null
                viewModel.onEvent(ViewEvent.OnUiReady(this))
                // OnUiReady can fill an aiMode or references that the caller did not pass.
                // Reporting the state back lets the caller see those values.
                if ((this.aiMode == null && viewModel.uiState.aiMode != null)
                    || (this.references == null && viewModel.uiState.references != null)
                ) {
                    onOptionsChanged?.invoke(viewModel.uiState)
                }
                // Returning here skips the error path below, so that path runs only when arguments
                // or options are missing.
                return
            }
        }
        // With no usable options, this shows a data error and closes the sheet.
        requireContext().toast(1, resources.getString(R.string.data_error))
        dismiss()
    }

    private var isExpanded = false
    /**
     * Shrinks the scroll indicator to zero scale in 200 ms and marks it collapsed.
     */
    private fun attachSlideDismiss() {
        isExpanded = false
        val fadeOutX =
            ObjectAnimator.ofFloat(binding!!.scrollDownIndicator, View.SCALE_X, 1.0F, 0.0F)
        val fadeOutY =
            ObjectAnimator.ofFloat(binding!!.scrollDownIndicator, View.SCALE_Y, 1.0F, 0.0F)
        val animatorSet = AnimatorSet().apply {
            playTogether(fadeOutX, fadeOutY)
            duration = 200
        }
        animatorSet.start()
    }

    private var isIconVisible = false

    /**
     * Selection from the popup opened by ApiModeSelectorAdapter, forwarded like the other option
     * edits.
     */
    override fun onResult(familyItem: ImageGeneratorFamilyModeItem, modelItem: ImageModelItem) {
        viewModel.onEvent(ViewEvent.ApiModeChanged(familyItem, modelItem))
        onOptionsChanged?.invoke(viewModel.uiState)
    }

    private fun showSnackbar(message: String) {
        binding!!.root.showSnackbar(
            message = message
        )
    }

    /**
     * Grows the indicator back from zero with an overshoot, the reverse of attachSlideDismiss.
     */
    private fun showIcon() {
        isExpanded = true
        val fadeInX = ObjectAnimator.ofFloat(binding!!.scrollDownIndicator, View.SCALE_X, 0.0F, 1.0F)
        val fadeInY = ObjectAnimator.ofFloat(binding!!.scrollDownIndicator, View.SCALE_Y, 0.0F, 1.0F)
        val animatorSet = AnimatorSet()
        animatorSet.run {
            playTogether(fadeInX, fadeInY)
            duration = 200
            interpolator = OvershootInterpolator()
        }
        animatorSet.start()
    }
}
