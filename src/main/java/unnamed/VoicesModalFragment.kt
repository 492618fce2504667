package unnamed

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.google.android.material.chip.Chip

/**
 * Full-screen bottom sheet that lists voices, filters them, and starts voice creation. It also
 * lets the user play, use, delete or download a voice.
 */
class VoicesModalFragment : BaseBottomSheetDialogFragment() {
    
    /**
     * Non-null only between onCreateView and onDestroyView. Collectors are bound to
     * viewLifecycleOwner, so they run while it is set.
     */
    private var binding: FragmentVoicesModalBinding? = null
    private val viewModel by viewModels<VoicesModalViewModel>()
    
    var listener: EventsController? = null
    var onVoiceSelected: (
        (voiceId: Int, publicId: String, localPreviewPath: String?, isClone: Boolean) -> Unit
    )? = null
    
    /**
     * The keys here must match the view types paired with items in bindState. Title rows are
     * rendered by ChipDelegate.
     */
    private val adapter = DelegateAdapter(
        SparseArray<Any>().apply {
            put(VIEW_TYPE_FILTERS_CHIP, ChipDelegate(TitleItem::class.java))
            put(
                VIEW_TYPE_VOICE,
                VoiceDelegateAdapter(
                    onPlay = { voiceId ->
                        viewModel.onPlayToggle(voiceId)
                    },
                    onUse = { voice ->
                        handleVoiceClick(voice) { upgradeModal ->
                            upgradeModal.onDismiss = {
                                dismissAllowingStateLoss()
                            }
                            listener?.showModal(upgradeModal)
                        }
                    },
                    onDelete = { voiceId ->
                        viewModel.onDeleteVoice(voiceId)
                    },
                    onDownload = { voiceId ->
                        viewModel.onDownloadVoice(voiceId)
                    },
                ),
            )
        },
    )
    
    /**
     * Registered at construction, because AndroidX requires launchers to be registered before the
     * fragment is created.
     */
    private val activityResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        if (result.resultCode != Activity.RESULT_OK) return@registerForActivityResult
        val data = result.data ?: return@registerForActivityResult
        
        // Int.MIN_VALUE marks a missing extra. A result without an id is ignored.
        val voiceId = data.getIntExtra(VoiceDubbingActivity.RESULT_INT_EXTRA_ID, Int.MIN_VALUE)
            .takeIf { it != Int.MIN_VALUE }
            ?: return@registerForActivityResult
        
        // A missing name becomes an empty string, but a missing preview path stays null.
        val name = data.getStringExtra(VoiceDubbingActivity.RESULT_STRING_EXTRA_NAME).orEmpty()
        val previewPath = data.getStringExtra(VoiceDubbingActivity.RESULT_STRING_EXTRA_PREVIEW_FILE_PATH)
        
        viewModel.onUiEvent(
            event = VoicesModalViewModel.UIEvent.VoiceCreationStarted(
                voiceId = voiceId,
                name = name,
                previewFilePath = previewPath,
            ),
        )
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set here so the mode is in place before the dialog and view are created.
        sheetMode = ScreenMode.FULL_SCREEN
    }
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentVoicesModalBinding.inflate(inflater, container, false)
        return binding!!.root
    }
    
    override fun onDestroyView() {
        // Drop the view reference so the binding does not outlive the destroyed view.
        binding = null
        super.onDestroyView()
    }
    
    override fun onDismiss(dialog: DialogInterface) {
        // Stop any playing preview before the sheet goes away.
        viewModel.stopPlayback()
        super.onDismiss(dialog)
    }
    
    /**
     * The first load is triggered by UiReady in onViewCreated. This refresh only updates an
     * already-filled list, without a spinner.
     */
    override fun onResume() {
        super.onResume()
        val uiState = viewModel.uiState.value
        if (uiState.voices.isEmpty()) return
        // Refresh voices only when the modal already has data.
        viewModel.refreshVoices(showLoading = false)
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding!!
        
        b.voicesRv.layoutManager = LinearLayoutManager(requireContext())
        b.voicesRv.adapter = adapter
        
        b.searchEditText.doAfterTextChanged { text ->
            viewModel.onSearchChanged(text?.toString().orEmpty())
        }
        
        b.clearButton.setOnClickListener {
            b.searchEditText.text?.clear()
            viewModel.onSearchChanged(raw = "")
        }
        
        b.newVoiceBtn.setOnClickListener {
            activityResultLauncher.launch(
                VoiceDubbingActivity.newIntent(
                    context = requireContext(),
                    createMode = true,
                    isCloning = true,
                    removeBackgroundNoise = false,
                ),
            )
        }
        
        b.filtersBtn.setOnClickListener {
            showVoiceFiltersModal()
        }
        
        val uiStateFlow = viewModel.uiStateFlow
        
        uiStateFlow.collectWhenStarted(
            owner = viewLifecycleOwner,
            selector = { uiState -> uiState.state },
        ) { state ->
            val current = binding!!
            // The spinner and the list are never visible at the same time.
            current.loadingPb.isVisible = state.isLoading
            current.voicesRv.isVisible = state.isLoading.not()
        }
        
        uiStateFlow.collectWithLifecycle(
            owner = viewLifecycleOwner,
            selector = { uiState -> uiState.state.isEmpty },
            state = Lifecycle.State.STARTED,
        ) { isEmpty ->
            binding!!.emptyTv.isVisible = isEmpty
        }
        
        uiStateFlow.collectWithLifecycle(
            owner = viewLifecycleOwner,
            selector = { uiState -> uiState.showCreateVoiceButton },
            state = Lifecycle.State.STARTED,
        ) { showCreateVoiceButton ->
            binding!!.newVoiceBtn.isVisible = showCreateVoiceButton
        }
        
        uiStateFlow.collectWithLifecycle(
            owner = viewLifecycleOwner,
            selector = { uiState -> uiState.filters },
            state = Lifecycle.State.STARTED,
        ) { filters ->
            updateFilterChipsUi(filters = filters)
        }
        
        // Any change in UI state rebuilds the whole list.
        uiStateFlow.collectWithLifecycle(
            owner = viewLifecycleOwner,
            selector = { uiState -> uiState },
            state = Lifecycle.State.STARTED,
        ) { uiState ->
            bindState(uiState = uiState)
        }
        
        // Initialize with selected voice
        val selectedVoiceId = arguments?.getInt("arg_selected_voice_id", Int.MIN_VALUE)
            .takeIf { it != Int.MIN_VALUE }
        
        // Stays null when the caller passed no provider list.
        val allowedProviders = arguments?.getStringArrayList("arg_allowed_providers")
        
        viewModel.onUiEvent(
            event = VoicesModalViewModel.UIEvent.UiReady(
                currentVoiceId = selectedVoiceId,
                allowedProviders = allowedProviders,
            ),
        )
        
        // Handle created voice passed in the arguments
        val createdVoiceId = arguments
            ?.getInt("arg_created_voice_id", Int.MIN_VALUE)
            .takeIf { it != Int.MIN_VALUE }
            ?: return
        
        // A missing name becomes an empty string, and a missing preview path stays null.
        viewModel.onUiEvent(
            event = VoicesModalViewModel.UIEvent.VoiceCreationStarted(
                voiceId = createdVoiceId,
                name = arguments?.getString("arg_created_voice_name").orEmpty(),
                previewFilePath = arguments?.getString("arg_created_preview_path"),
            ),
        )
        
        // Removing the id stops a recreated view from replaying the creation event. The name and
        // path keys are left, but they are ignored without an id.
        arguments?.remove("arg_created_voice_id")
    }
    
    private fun bindState(uiState: VoicesModalViewModel.UIState) {
        // Order: custom voices under a title, then project voices under a title, then all voices
        // with no title. Empty groups get no title. Example: 2 custom, 0 project and 5 voices give
        // 1 + 2 + 5 = 8 rows.
        val items = buildList<Pair<Any, Int>> {
            if (uiState.customVoices.isNotEmpty()) {
                add(
                    element = TitleItem(
                        text = getString(R.string.modal_voice_label_my_voices)
                    ) to VIEW_TYPE_FILTERS_CHIP,
                )
                addAll(elements = uiState.customVoices.map { voice -> voice to VIEW_TYPE_VOICE })
            }
            
            if (uiState.projectVoices.isNotEmpty()) {
                add(
                    element = TitleItem(
                        text = getString(R.string.modal_voice_label_project_voices)
                    ) to VIEW_TYPE_FILTERS_CHIP,
                )
                addAll(elements = uiState.projectVoices.map { voice -> voice to VIEW_TYPE_VOICE })
            }
            
            if (uiState.voices.isNotEmpty()) {
                addAll(elements = uiState.voices.map { voice -> voice to VIEW_TYPE_VOICE })
            }
        }
        
        adapter.submitData(items = items)
    }
    
    /**
     * Reconciles the chip group with the active filters. It adds missing chips, removes extra ones
     * from the end, then rebinds the text. Example: 3 chips and 1 filter means removing 2 views
     * starting at index 1.
     */
    private fun updateFilterChipsUi(filters: VoiceFilters) {
        val b = binding!!
        
        data class ActiveFilter(
            val key: String,
            val display: String,
        )
        
        // Chip order is language, provider, gender, then content safety. Blank strings and a null
        // nsfwSafe produce no chip.
        val activeFilters = buildList {
            val lang = filters.mainLanguageCode.orEmpty().trim()
            if (lang.isNotBlank()) {
                add(
                    element = ActiveFilter(
                        key = "lang",
                        display = lang.uppercase(),
                    ),
                )
            }
            
            val provider = filters.provider.orEmpty().trim()
            if (provider.isNotBlank()) {
                add(
                    element = ActiveFilter(
                        key = "provider",
                        display = provider.uppercase(),
                    ),
                )
            }
            
            val gender = filters.gender.orEmpty().trim()
            if (gender.isNotBlank()) {
                add(
                    element = ActiveFilter(
                        key = "gender",
                        display = gender.uppercase(),
                    ),
                )
            }
            
            if (filters.nsfwSafe != null) {
                add(
                    element = ActiveFilter(
                        key = "nsfw",
                        display = if (filters.nsfwSafe) "SFW" else "NSFW",
                    ),
                )
            }
        }
        
        // No active filters clears every chip.
        if (activeFilters.isEmpty()) {
            b.activeFiltersChipGroup.removeAllViews()
            return
        }
        
        val targetChips = activeFilters.size
        
        // Add missing chips
        var index = b.activeFiltersChipGroup.childCount
        
        while (index < targetChips) {
            b.activeFiltersChipGroup.addView(createChip())
            index += 1
        }
        
        // Drop chips left over from a longer list
        val extraChips = b.activeFiltersChipGroup.childCount - targetChips
        if (extraChips > 0) {
            b.activeFiltersChipGroup.removeViews(targetChips, extraChips)
        }
        
        // Reuse existing chips
        index = 0
        
        while (index < targetChips) {
            val view = b.activeFiltersChipGroup.getChildAt(index)
            
            // A child that is not a Chip keeps its old content.
            when (view) {
                is Chip -> bindFilterChip(chip = view, text = activeFilters[index].display)
            }
            
            index += 1
        }
    }
    
    private fun showVoiceFiltersModal() {
        val modalTag = "VoiceFiltersModalFragment"
        
        // An existing sheet with this tag means one is already showing, so a second one is not
        // opened.
        if (parentFragmentManager.findFragmentByTag(modalTag) != null) {
            return
        }
        val uiState = viewModel.uiStateFlow.value
        
        val modal = VoiceFiltersBottomSheet().apply {
            // Seeds the filter sheet with the filters currently applied.
            arguments = bundleOf("arg_filters" to uiState.filters)
            val currentUiState = viewModel.uiState.value
            // Languages of the loaded voices, unique by key and sorted by value
            voices = currentUiState.voices.flatMap { it.mainLanguages }.distinctBy { it.key }
                .sortedBy { it.value }
                .map { voiceLanguage ->
                    SelectableOption(key = voiceLanguage.key, value = voiceLanguage.value)
                }
            onDismiss = {
            }
            useCases = viewModel.uiStateFlow.value.useCases
        }
        
        modal.onApply = { updated ->
            viewModel.onUiEvent(
                event = VoicesModalViewModel.UIEvent.ApplyFilters(filters = updated),
            )
        }
        
        modal.show(
            parentFragmentManager,
            modalTag,
        )
    }
    
    /**
     * Inflated against the chip group for its layout params but not attached. The caller adds it.
     * Tapping any chip reopens the filter sheet.
     */
    private fun createChip(): Chip {
        val chip = layoutInflater.inflate(
            R.layout.item_voice_filter_chip,
            binding!!.activeFiltersChipGroup,
            false,
        ) as Chip
        
        chip.isCheckable = false
        
        chip.setOnClickListener {
            showVoiceFiltersModal()
        }
        
        return chip
    }
    
    private fun bindFilterChip(
        chip: Chip,
        text: String,
    ) {
        chip.text = text
    }
    
    companion object {
        @JvmStatic
        fun newInstance(
            selectedVoiceId: Int? = null,
            allowedProviders: List<String>? = null,
            createdVoiceId: Int? = null,
            createdVoiceName: String? = null,
            createdPreviewPath: String? = null,
        ): VoicesModalFragment {
            // Only non-null values are stored. Absent keys read back as Int.MIN_VALUE or null, so
            // an id equal to Int.MIN_VALUE is treated as no id.
            return VoicesModalFragment().apply {
                arguments = Bundle().apply {
                    if (selectedVoiceId != null) {
                        putInt("arg_selected_voice_id", selectedVoiceId)
                    }
                    if (allowedProviders != null) {
                        putStringArrayList("arg_allowed_providers", ArrayList(allowedProviders))
                    }
                    if (createdVoiceId != null) {
                        putInt("arg_created_voice_id", createdVoiceId)
                    }
                    if (createdVoiceName != null) {
                        putString("arg_created_voice_name", createdVoiceName)
                    }
                    if (createdPreviewPath != null) {
                        putString("arg_created_preview_path", createdPreviewPath)
                    }
                }
            }
        }
        
        /**
         * View-type keys for the adapter. Title rows use VIEW_TYPE_FILTERS_CHIP.
         */
        private const val VIEW_TYPE_FILTERS_CHIP = 0
        private const val VIEW_TYPE_VOICE = 1
    }
}
