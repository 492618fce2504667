package unnamed

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter2

/**
 * Bottom-sheet that lets the user search and pick one model from a flat list.
 */
class VideoModelsFragment : BaseBottomSheetDialogFragment() {

    /**
     * Set by the caller before showing. These fields are not restored on recreation, which is why
     * only a fresh open seeds the ViewModel.
     */
    var initialModes: List<VideoGenMode>? = null
    var selectedMode: ChatResult? = null
    var promptCallbacks: PromptCallbacks? = null

    private var binding: FragmentVideoModelsBinding? = null
    val selectorViewModel by viewModels<AiModelSelectorViewModel>()
    var searchRunnable: Runnable? = null
    val handler = Handler(Looper.getMainLooper())
    /**
     * Debounce delay for search input, in milliseconds.
     */
    val searchDebounceMs: Short = 300

    private val adapter = DelegateAdapter2(
        SparseArray<DelegateAdapter<*, *>>().apply {
            // View type 0 renders titles and type 1 renders selectable model rows.
            put(0, TitleDelegate())
            put(1, ModelItemAdapter(::onModelSelected))
        }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sheetMode = ScreenMode.FULL_SCREEN
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentVideoModelsBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels any pending search before the binding is dropped, so it cannot run against a
        // destroyed view.
        searchRunnable?.let { handler.removeCallbacks(it) }
        searchRunnable = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.dataListRv.run {
            layoutManager = LinearLayoutManager(context)
            adapter = this@VideoModelsFragment.adapter
            setHasFixedSize(true)
            itemAnimator = null
        }

        // Debounced search: each edit cancels the pending one, so only the last edit runs once
        // searchDebounceMs have passed with no further typing.
        binding!!.searchEditText.doAfterTextChanged { text ->
            binding?.clearSearchIv?.setInvisibleIf(!text.isNullOrEmpty())
            searchRunnable?.let(handler::removeCallbacks)
            searchRunnable = Runnable {
                selectorViewModel.notifyUiEvent(AiModelSelectorViewModel.UiEvent.OnSearchQueryChanged(text?.toString().orEmpty()))
            }.also { handler.postDelayed(it, searchDebounceMs.toLong()) }
        }

        binding!!.clearSearchIv.setOnClickListener {
            // Clearing the text notifies the text watcher just as typing does.
            binding!!.searchEditText.text.clear()
        }

        val uiStateFlow = selectorViewModel.uiStateFlow

        uiStateFlow.collectMapped(
            viewLifecycleOwner,
            { u: AiModelSelectorViewModel.UiState -> u.data },
            Lifecycle.State.STARTED
        ) { models ->
            adapter.submitList(models)
        }

        // Only a fresh open seeds the ViewModel with the initial modes.
        if (savedInstanceState == null) {
            // A null initialModes is sent as an empty list.
            selectorViewModel.notifyUiEvent(
                AiModelSelectorViewModel.UiEvent.UiReady(
                    aiModelsInfo = initialModes.orEmpty(),
                    selectedMode = selectedMode
                )
            )
        } else if (selectorViewModel.uiStateFlow.value.data.isEmpty()) {
            // The ViewModel has no state to show: close instead of painting a partial list.
            dismissAllowingStateLoss()
        }
    }

    private fun onModelSelected(model: VideoGenModelView) {
        selectorViewModel.notifyUiEvent(AiModelSelectorViewModel.UiEvent.OnSelectedModel(model))
        // The generator is told the picked mode with this model (the mode that owns the card).
        initialModes?.find { it.id == model.ownerModeId }?.let { mode ->
            promptCallbacks?.onApiModelSelected(
                ChatResult(mode.id, mode.logo, mode.isDefault, mode.localization, model, mode.isAutoMode, mode.isFeaturedShortcut)
            )
        }
        // Dismisses the sheet shortly after the selection.
        Handler(Looper.getMainLooper()).postDelayed({
            // The delayed call may run after state has been saved, hence allowing state loss.
            dismissAllowingStateLoss()
        }, 300L)
    }
}
