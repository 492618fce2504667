/*
 * Full-screen bottom sheet for picking an image model, backed by AiModeSelectorViewModel. Typing
 * in the search field and tapping clear both send query changes to the view model. Each data
 * emission replaces the adapter's list, and a submit UI action closes the sheet. The caller sets
 * selectedModels, selectedModel and delegateState before the sheet is shown. Picking a model
 * reports it to the view model, then after a short delay hands the family and model to
 * delegateState and closes the sheet.
 */
package unnamed

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter2
import unnamed.AiModeSelectorViewModel.AiModeSelectorAction
import unnamed.AiModeSelectorViewModel.AiModeSelectorUiAction

class ImageModelsDialogFragment : BaseBottomSheetFragment() {
    val viewModel: AiModeSelectorViewModel by viewModels()

    /**
     * View type keys 0, 1 and 2 map to the title, model-row and family-row delegates; both model
     * delegates send clicks to onModelSelected, and the family delegate's first callback ignores
     * its input.
     */
    val adapter =
        DelegateAdapter2(
            SparseArray<DelegateAdapter<*, *>>().apply {
                put(0, TitleDelegate())
                put(1, ImageModelDelegateAdapter(true, ::onModelSelected))
                put(2, ImageGeneratorFamilyModeViewAdapterDelegate({ _ -> }, ::onModelSelected))
            }
        )
    var selectedModels: List<AiModelItem>? = null
    var selectedModel: ImageGeneratorAiModeView? = null

    var binding: FragmentImageModelsBinding? = null

    var delegateState: ResultCallback21? = null

    /**
     * Main-thread handler for the delayed selection result and search runnables; its queue is
     * emptied in onDestroyView.
     */
    val handler = Handler(Looper.getMainLooper())
    var searchRunnable: Runnable? = null
    val debounceDelayMs: Short = 300

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        screenMode = ScreenMode.FULL_SCREEN
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // onCreateView assigns binding before this runs, so the non-null assertion holds until
        // onDestroyView clears it.
        binding!!.dataListRv.apply {
            this.layoutManager = LinearLayoutManager(this.context)
            this.adapter = this@ImageModelsDialogFragment.adapter
            this.itemAnimator = null
        }

        binding!!.searchEditText.addTextChangedListener(SearchTextWatcher(this))
        // Sends an empty query to the view model rather than editing the text field directly.
        binding!!.clearSearchIv.setOnClickListener {
            viewModel.handleAction(
                AiModeSelectorAction.OnSearchQueryChanged(
                    ""
                )
            )
        }

        val uiState = viewModel.uiState
        uiState.collectWhenStarted(viewLifecycleOwner, { it.uiAction }) { uiAction ->
            if (uiAction is AiModeSelectorUiAction.SubmitAction) {
                dismissAllowingStateLoss()
            }
        }

        uiState.collectMapped(viewLifecycleOwner, { it.data }, Lifecycle.State.STARTED) { items ->
            adapter.submitList(items.toMutableList())
        }

        // The caller's fields are plain properties that are not saved in the bundle, so only a
        // fresh creation can send them. After recreation the sheet closes unless the view model
        // says it is ready.
        if (savedInstanceState == null) {
            viewModel.handleAction(
                AiModeSelectorAction.UiReady(
                    aiModelsInfo = this.selectedModels ?: emptyList(),
                    selectedAiMode = this.selectedModel
                )
            )
        } else {
            if (!viewModel.isReady) {
                dismissAllowingStateLoss()
            }
        }
    }

    fun onModelSelected(model: ImageGeneratorAiModeView) {
        viewModel.handleAction(AiModeSelectorAction.SelectAiMode(model))
        // Posted on the handler, so onDestroyView's queue clearing drops a pending result. No
        // result is delivered when the view model has no selected family, but the sheet still
        // closes.
        handler.postDelayed({
            selectedModel = model
            viewModel.selectedFamily?.let { delegateState?.onResult(it, model) }
            dismissAllowingStateLoss()
        }, 300L)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        searchRunnable?.let { handler.removeCallbacks(it) }
        handler.removeCallbacksAndMessages(null)
        // Releases the view hierarchy so the fragment holds no views after they are destroyed.
        binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = FragmentImageModelsBinding.inflate(inflater, container, false).also {
        binding = it
    }.root
}
