/*
 * Holds the state of an AI model picker and turns it into list items for the screen. Every action
 * arrives through handleAction, which updates the selection, the expanded families or the search
 * text, then calls prepareAiModesForView. That launches loadAiModes, which passes the current
 * state to repository.buildSections and puts the result into uiState. UiReady should come first,
 * because until then aiModes is empty and the built list has no models.
 */
package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AiModeSelectorViewModel(
    val repository: ModelListBuilder,
    val analytics: GenerationToastTracker,
    val featureFlags: GatedCheck,
    val dispatcherProvider: CoroutineDispatcher,
    val stateHandle: SavedStateHandle,
) : BaseViewModel() {

    var isReady = false
    var selectedAiMode: ImageGeneratorAiModeView? = null
    var selectedFamily: ImageGeneratorFamilyModeItem? = null
    var isSearchActive = false
    var isAutoMode = false
    val _uiState = MutableStateFlow(value = UiState())
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    var aiModes: List<AiModelItem> = emptyList()
    /**
     * Lowercased family names that are currently expanded; a set ignores duplicate adds, and it is
     * passed to buildSections as availableFeatures.
     */
    val expandedFamilies = LinkedHashSet<String>()
    var searchQuery: String = ""
    var selectedTags: List<String> = emptyList()

    fun handleAction(action: AiModeSelectorAction) {
        when (action) {
            is AiModeSelectorAction.UiReady -> {
                isReady = true
                aiModes = action.aiModelsInfo
                selectedAiMode = action.selectedAiMode
                // Stays null when no group in aiModes matches the preselected mode.
                selectedFamily = ModelListBuilder.findMatchingGroup(
                    groups = aiModes,
                    selectedModel = selectedAiMode,
                )

                viewModelScope.launch {
                    loadInitialFamilies()
                }
            }

            is AiModeSelectorAction.ShowFamilyMode -> {
                // The name is lowercased here and in HideFamilyMode, so both actions work on the
                // same key whatever the case of the name.
                expandedFamilies.add(action.familyMode.name.lowercase())
                prepareAiModesForView()
            }

            is AiModeSelectorAction.HideFamilyMode -> {
                // Removing a family that was never expanded leaves the set unchanged, but the list
                // is still rebuilt.
                expandedFamilies.remove(action.familyMode.name.lowercase())
                prepareAiModesForView()
            }

            is AiModeSelectorAction.SelectAiMode -> {
                val selectedAiMode = action.aiMode
                this.selectedAiMode = selectedAiMode

                // The elvis operator keeps the previous family when the new mode matches no group,
                // so selectedFamily does not become null.
                selectedFamily =
                    ModelListBuilder.findMatchingGroup(
                        groups = aiModes,
                        selectedModel = selectedAiMode,
                    ) ?: selectedFamily

                val selectedModeId = selectedAiMode.mode
                // The mode "auto" skips the lookup and the tracking call, but the list is still
                // rebuilt below.
                if (selectedModeId != "auto") {
                    val modelLookupList = aiModes.flatMap { it.models }

                    val modeInfo =
                        modelLookupList.firstOrNull {
                            it.mode == selectedModeId
                        }

                    // This holds when the mode is found with premium false, and also when no model
                    // has this mode, since modeInfo is then null. Only a mode found with premium
                    // true skips tracking.
                    if (modeInfo?.premium != true) {
                        viewModelScope.launch {
                            loadSelectedMode(selectedModeId)
                        }
                    }
                }

                prepareAiModesForView()
            }

            is AiModeSelectorAction.OnSearchQueryChanged -> {
                // Trimming makes " flux " and "flux" give the same search.
                searchQuery = action.query.trim()

                prepareAiModesForView()
            }
        }
    }

    /**
     * modeId is not read. Each call sends the same action code to the tracker.
     */
    private suspend fun loadSelectedMode(modeId: String) {
       (analytics).trackGenerationToastAction(action = 2)
    }

    fun prepareAiModesForView() {
        // Each call starts its own coroutine, so several rebuilds can be running at once, and
        // uiState holds whichever result is written last.
        viewModelScope.launch {
            loadAiModes()
        }
    }

    private suspend fun loadInitialFamilies() {
        prepareAiModesForView()
    }

    suspend fun loadAiModes() {
        val itemList =
            repository.buildSections(
                groupedFeatures = aiModes,
                availableFeatures = expandedFamilies,
                selectedModel = selectedAiMode,
                searchQuery = searchQuery,
                // This selector keeps no list of recently used models.
                recentModelIds = emptyList(),
            )

        // copy replaces only data, so error and uiAction keep their current values.
        _uiState.update {
            it.copy(
                data = itemList,
            )
        }
    }

    data class UiState(
        val data: List<DelegateAdapterItem> = emptyList(),
        val error: String? = null,
        val uiAction: AiModeSelectorUiAction? = null,
    )

    sealed interface AiModeSelectorUiAction {
        data object SubmitAction : AiModeSelectorUiAction
    }

    sealed interface AiModeSelectorAction {
        data class UiReady(
            val aiModelsInfo: List<AiModelItem>,
            val selectedAiMode: ImageGeneratorAiModeView?,
            val flattenFamilies: Boolean = false,
        ) : AiModeSelectorAction

        data class ShowFamilyMode(
            val familyMode: ImageGeneratorFamilyModeItem,
        ) : AiModeSelectorAction

        data class HideFamilyMode(
            val familyMode: ImageGeneratorFamilyModeItem,
        ) : AiModeSelectorAction

        data class SelectAiMode(
            val aiMode: ImageGeneratorAiModeView,
        ) : AiModeSelectorAction

        data class OnSearchQueryChanged(
            val query: String,
        ) : AiModeSelectorAction
    }
}
