/*
 * A full-screen bottom sheet lists cloned and library voices and lets the user search, filter,
 * preview, favourite, delete clones, start a new voice and pick one. Each user action becomes a
 * VoicesModalViewModel.UiEvent passed to viewModel.onEvent. The uiState flow, collected from
 * onViewCreated, drives the spinner, empty text, create button, filter chips and list rows. Launch
 * arguments written by newInstance are read once the view exists and become UiReady and,
 * optionally, VoiceCreationStarted. A result from CreateVoiceActivity also becomes
 * VoiceCreationStarted. Picking a voice reports it through onVoiceSelected and closes the sheet.
 */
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
import com.daltarel.freepik.core.platform.delegateadapter.CompositeAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.features.voices.presentation.ui.CreateVoiceActivity
import com.google.android.material.chip.Chip

class VoicesModalFragment : BaseBottomSheetDialogFragment() {
    
    /**
     * Set only between onCreateView and onDestroyView; the collectors and helpers dereference it
     * with !!, so they must run only while the view exists.
     */
    internal var binding: FragmentVoicesModalBinding? = null
    val viewModel by viewModels<VoicesModalViewModel>()
    
    var listener: EventsController? = null
    /**
     * Called at most once per pick, from useVoice. The public id is an empty string when no
     * matching voice is found, and the preview path is non-null only for the voice still being
     * created.
     */
    var onVoiceSelected: (
        (voiceId: Int, publicId: String, localPreviewPath: String?, isClone: Boolean) -> Unit
    )? = null
    
    /** Set by the graph (FragmentComponentImpl.injectVoiceFragment). */
    lateinit var analyticsTracker: AnalyticsTracker

    /**
     * The keys here must match the view types of the items buildItems gives: section titles and
     * voices.
     */
    private val adapter = CompositeAdapter(
        SparseArray<DelegateAdapter<*, *>>().apply {
            put(VIEW_TYPE_FILTERS_CHIP, VoiceHeaderDelegate())
            // Each row action becomes a view-model event, except select, which is handled here
            // through useVoice.
            put(
                VIEW_TYPE_VOICE,
                VoiceDelegateAdapter(
                    playHandler = { voice -> viewModel.onEvent(VoicesModalViewModel.UiEvent.PlayClicked(voice)) },
                    favoriteHandler = { voice -> viewModel.onEvent(VoicesModalViewModel.UiEvent.FavoriteClicked(voice.voiceId)) },
                    deleteHandler = { voice -> viewModel.onEvent(VoicesModalViewModel.UiEvent.DeleteClonedVoice(voice.voiceId)) },
                    selectHandler = { voice -> useVoice(voice) },
                ),
            )
        },
    )

    /**
     * Selecting a voice hands it to the caller and closes the sheet. The public id is the
     * provider's voice id (library: providerId, clone: its ElevenLabs voice); a clone still being
     * created passes its local preview path.
     */
    private fun useVoice(voice: VoiceItem) {
        // The state is read right after the event is sent, with no wait for any change that event
        // makes.
        viewModel.onEvent(VoicesModalViewModel.UiEvent.VoiceSelected(voice.voiceId))
        val state = viewModel.uiState.value
        // If no entry has a matching id, publicId is null and reaches the callback as an empty
        // string.
        val publicId = if (voice.isCloned) {
            state.clonedVoices.firstOrNull { it.id == voice.voiceId }?.elevenLabsVoice
        } else {
            state.voices.firstOrNull { it.id == voice.voiceId }?.providerId
        }
        // Example: creatingVoice with id 7 and path P gives P only when voice 7 was picked; any
        // other pick gives null.
        val previewPath = state.creatingVoice?.takeIf { it.id == voice.voiceId }?.previewPath
        onVoiceSelected?.invoke(voice.voiceId, publicId.orEmpty(), previewPath, voice.isCloned)
        // dismissAllowingStateLoss avoids the exception plain dismiss throws once the host's state
        // is saved.
        dismissAllowingStateLoss()
    }
    
    /**
     * Registered as a field initializer because registerForActivityResult must run before the
     * fragment reaches STARTED.
     */
    private val activityResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        if (result.resultCode != Activity.RESULT_OK) return@registerForActivityResult
        // A non-OK result, or an OK result without a data intent, is ignored.
        val data = result.data ?: return@registerForActivityResult
        
        // Int.MIN_VALUE marks a missing id, so an id equal to Int.MIN_VALUE is dropped as well.
        val voiceId = data.getIntExtra("extra_created_voice_id", Int.MIN_VALUE)
            .takeIf { it != Int.MIN_VALUE }
            ?: return@registerForActivityResult
        
        // A missing name becomes an empty string, while a missing preview path stays null.
        val name = data.getStringExtra("extra_created_voice_name").orEmpty()
        val previewPath = data.getStringExtra("extra_created_preview_path")
        
        // Handled exactly like a created voice passed in the launch arguments.
        viewModel.onEvent(
            VoicesModalViewModel.UiEvent.VoiceCreationStarted(
                voiceId = voiceId,
                name = name,
                previewPath = previewPath,
            ),
        )
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // sheetMode is set after super.onCreate, before the view is built.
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
        // Detaching the fragment-scoped adapter lets it drop the old RecyclerView before the
        // binding is released.
        binding?.voicesRv?.adapter = null
        binding = null
        super.onDestroyView()
    }
    
    override fun onDismiss(dialog: DialogInterface) {
        // Stops any voice preview that is playing, so audio does not continue after the sheet
        // closes.
        viewModel.stopPlayback()
        super.onDismiss(dialog)
    }
    
    override fun onResume() {
        super.onResume()
        val uiState = viewModel.uiState.value
        if (uiState.voices.isEmpty()) return
        // Refresh voices only when the modal already has data.
        viewModel.refreshVoices()
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding!!
        
        b.voicesRv.layoutManager = LinearLayoutManager(requireContext())
        b.voicesRv.adapter = adapter
        
        // Every edit sends the whole current query; null text is sent as an empty string.
        b.searchEditText.doAfterTextChanged { text ->
            viewModel.onEvent(VoicesModalViewModel.UiEvent.SearchQueryChanged(text?.toString().orEmpty()))
        }
        
        b.clearButton.setOnClickListener {
            // Clearing the text also fires doAfterTextChanged, so an empty query arrives through
            // both paths.
            b.searchEditText.text?.clear()
            viewModel.onEvent(VoicesModalViewModel.UiEvent.SearchQueryChanged(""))
        }
        
        b.newVoiceBtn.setOnClickListener {
            // The create-voice screen reports the new voice through its result extras.
            activityResultLauncher.launch(Intent(requireContext(), CreateVoiceActivity::class.java))
        }
        
        b.filtersBtn.setOnClickListener {
            showVoiceFiltersModal()
        }
        
        val uiStateFlow = viewModel.uiState
        
        // Each collector takes the view lifecycle owner and a selector that maps uiState to the
        // value its block receives. The spinner and the list are always shown opposite to each
        // other.
        uiStateFlow.collectWhenStarted(viewLifecycleOwner, { uiState -> uiState.isLoading }) { isLoading ->
            val current = binding!!
            current.loadingPb.isVisible = isLoading
            current.voicesRv.isVisible = isLoading.not()
        }
        
        // Empty means a finished load that left no row to show.
        uiStateFlow.collectWhenStarted(viewLifecycleOwner, { uiState -> !uiState.isLoading && uiState.buildItems().isEmpty() }) { isEmpty ->
            binding!!.emptyTv.isVisible = isEmpty
        }
        
        uiStateFlow.collectWhenStarted(viewLifecycleOwner, { uiState -> uiState.showCreateVoiceButton }) { showCreateVoiceButton ->
            binding!!.newVoiceBtn.isVisible = showCreateVoiceButton
        }
        
        uiStateFlow.collectWhenStarted(viewLifecycleOwner, { uiState -> uiState.filters }) { filters ->
            updateFilterChipsUi(filters = filters)
        }
        
        // The whole state goes to bindState, which resubmits the rows built by buildItems.
        uiStateFlow.collectWhenStarted(viewLifecycleOwner, { uiState -> uiState }) { uiState ->
            bindState(uiState = uiState)
        }
        
        // Initialize with selected voice
        val selectedVoiceId = arguments?.getInt("arg_selected_voice_id", Int.MIN_VALUE)
            .takeIf { it != Int.MIN_VALUE }
        
        // Null when newInstance got no providers; it is passed to UiReady unchanged.
        val allowedProviders = arguments?.getStringArrayList("arg_allowed_providers")
        
        // Sent only after every collector is attached.
        viewModel.onEvent(
            VoicesModalViewModel.UiEvent.UiReady(
                preselectedVoiceId = selectedVoiceId,
                allowedProviders = allowedProviders,
            ),
        )
        
        // Handle created voice passed in the arguments
        val createdVoiceId = arguments
            ?.getInt("arg_created_voice_id", Int.MIN_VALUE)
            .takeIf { it != Int.MIN_VALUE }
            ?: return
        
        // The name defaults to an empty string, and the preview path may be null.
        viewModel.onEvent(
            VoicesModalViewModel.UiEvent.VoiceCreationStarted(
                voiceId = createdVoiceId,
                name = arguments?.getString("arg_created_voice_name").orEmpty(),
                previewPath = arguments?.getString("arg_created_preview_path"),
            ),
        )
        
        // Fragment arguments outlive the view, so removing the id stops a later onViewCreated on
        // this fragment from sending the event again. The name and path keys remain.
        arguments?.remove("arg_created_voice_id")
    }
    
    private fun bindState(uiState: VoicesModalViewModel.UiState) {
        // Cloned voices under "My voices", then the library under "All voices"; empty groups get
        // no title.
        adapter.submitList(uiState.buildItems())
    }
    
    /**
     * Chip views are reused rather than rebuilt. Example: 5 existing chips and 3 active filters
     * means none are added, 2 are removed from index 3, and chips 0 to 2 are relabelled. With 1
     * chip and 4 filters, 3 chips are created.
     */
    private fun updateFilterChipsUi(filters: VoiceFilters) {
        val b = binding!!
        
        data class ActiveFilter(
            val key: String,
            val display: String,
        )
        
        // One chip per active filter, in the filters sheet's order: use case, language, accent,
        // gender, favourites. Labels fall back to the raw values.
        val activeFilters = buildList {
            filters.useCase?.let { add(ActiveFilter(key = "useCase", display = filters.useCaseLabel ?: it)) }
            /**
             * Without a label, the language shows its code uppercased, for example "en" becomes
             * "EN". Gender always shows its value uppercased.
             */
            filters.language?.let { add(ActiveFilter(key = "lang", display = filters.languageLabel ?: it.uppercase())) }
            filters.accent?.let { add(ActiveFilter(key = "accent", display = filters.accentLabel ?: it)) }
            filters.gender?.let { add(ActiveFilter(key = "gender", display = it.value.uppercase())) }
            if (filters.favoritesOnly) {
                add(ActiveFilter(key = "favorites", display = getString(R.string.voices_filter_favorites)))
            }
        }
        
        // With no active filter, the chip row is emptied and nothing else runs.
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
            // Children that are not Chip are skipped; createChip always returns a Chip.
            val view = b.activeFiltersChipGroup.getChildAt(index)
            
            when (view) {
                is Chip -> bindFilterChip(chip = view, text = activeFilters[index].display)
            }
            
            index += 1
        }
    }
    
    private fun showVoiceFiltersModal() {
        val modalTag = "VoiceFiltersModalFragment"
        
        // Stops a second filters sheet from opening when the button or a chip is tapped while one
        // is already shown.
        if (parentFragmentManager.findFragmentByTag(modalTag) != null) {
            return
        }
        val uiState = viewModel.uiState.value
        
        val modal = VoiceFiltersBottomSheet().apply {
            // The sheet starts from the current filters.
            arguments = bundleOf("arg_filters" to uiState.filters)
            val currentUiState = viewModel.uiState.value
            // Languages of the loaded voices, unique by code and sorted by name
            voices = currentUiState.voices.flatMap { it.mainLanguages }.distinctBy { it.code }
                .sortedBy { it.name }
                .map { voiceLanguage ->
                    SelectableOption(value = voiceLanguage.code, label = voiceLanguage.name)
                }
            onDismiss = { selector -> openSelector(selector) }
            useCases = viewModel.uiState.value.useCases
        }
        
        // Applied filters come back as FiltersChanged and reach the chips through the filters
        // collector.
        modal.onApply = { updated ->
            viewModel.onEvent(VoicesModalViewModel.UiEvent.FiltersChanged(filters = updated))
        }
        
        modal.show(
            parentFragmentManager,
            modalTag,
        )
    }
    
    private fun createChip(): Chip {
        // Inflated against the chip group for its layout params but not attached; the caller adds
        // it.
        val chip = layoutInflater.inflate(
            R.layout.item_voice_filter_chip,
            binding!!.activeFiltersChipGroup,
            false,
        ) as Chip
        
        // A non-checkable chip does not toggle; tapping it reopens the filters sheet.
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
        /**
         * Only non-null values are stored. Missing ints are later read back as Int.MIN_VALUE, so a
         * null id and Int.MIN_VALUE are treated the same.
         */
        @JvmStatic
        fun newInstance(
            selectedVoiceId: Int? = null,
            allowedProviders: List<String>? = null,
            createdVoiceId: Int? = null,
            createdVoiceName: String? = null,
            createdPreviewPath: String? = null,
        ): VoicesModalFragment {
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
         * Keys of the delegates in the adapter's SparseArray.
         */
        private const val VIEW_TYPE_FILTERS_CHIP = 0
        private const val VIEW_TYPE_VOICE = 1
    }
}
