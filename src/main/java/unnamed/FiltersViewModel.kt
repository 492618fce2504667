/*
 * The filter sheet's control flow runs through onAction, which starts one viewModelScope coroutine
 * per action. UiReady picks the category, fetches the filters from the repository and keeps a
 * private copy in filters. Clicks, video length, section open/close and Clear change only that
 * copy (or sectionModes), then call getUpdatedFiltersList to rebuild the sections into uiState.
 * Only ApplyFilters writes the copy back to the repository. Edits that arrive before the first
 * load finishes are dropped, because each edit handler returns while filters is still null.
 */
package unnamed

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.daltarel.freepik.R

/**
 * The filters sheet (FiltersFragment) for one category, set by UiReady: the sections of choices
 * for the filters being edited, built by [factory]; Apply stores them in [repository], which every
 * search screen observes.
 */
internal class FiltersViewModel(
    private val repository: FilterRepository,
    private val factory: FilterItemFactory,
    private val resources: ResourceProvider,
) : BaseViewModel() {
    /**
     * The filters being edited; loaded from the repository on UiReady, so getUpdatedFiltersList
     * must not run before it.
     */
    private var filters: SearchFilters? = null

    /** The section titles the user opened or closed, with their state. */
    private val sectionModes = mutableMapOf<String, FilterSectionState>()

    /**
     * The screen state. filtersSaved turns true only after a successful apply, and error holds a
     * failure from the fetch or the apply.
     */
    data class UiState(
        val filters: List<DelegateAdapterItem> = listOf(),
        val isLoading: Boolean = false,
        val filtersSaved: Boolean = false,
        val showClearFiltersButton: Boolean = false,
        val error: Throwable? = null,
    )

    /**
     * Flow of type [StateFlow] that emits the UI state for [FiltersViewModel]
     *
     * @property uiState The UI State for the class
     * @see StateFlow
     */
    private val uiStateFlow = MutableStateFlow(UiState())
    /**
     * Read-only view of uiStateFlow; only this class updates the state.
     */
    val uiState = uiStateFlow.asStateFlow()

    /**
     * Resources is used until UiReady sets the category. It decides which sections buildSections
     * emits.
     */
    private var category: IconType = IconType.Resources

    /**
     * Reads filters when the launched coroutine runs, not when this is called, so the rebuild
     * shows the latest edit. It replaces both the section list and the clear-button flag in one
     * update.
     */
    fun getUpdatedFiltersList() {
        viewModelScope.launch {
            // Rebuilds the sections from the current filters, for the selected category.
            val current = filters!!
            val mergeItems = buildSections(category, current)

            // For example, with no active filters countActiveFilters() is 0, so the clear button
            // is hidden; with one active filter it is shown.
            val clearFiltersButton = (filters?.countActiveFilters() ?: 0) > 0

            uiStateFlow.update {
                it.copy(
                    filters = mergeItems,
                    showClearFiltersButton = clearFiltersButton,
                )
            }
        }
    }

    sealed interface Action {
        data object ClearFilters : Action
        data object ApplyFilters : Action
        data class FilterClicked(val id: Int) : Action
        data class UiReady(val bundle: Bundle?) : Action
        data class VideoLengthChanged(val min: Int, val max: Int) :
            Action
        data class SectionDeployed(val title: String, val mode: FilterSectionState) : Action
    }

    fun onAction(action: Action) {
        when (action) {
            is Action.UiReady -> {
                // A null bundle or a missing key both fall back to Resources.
                val category = action.bundle?.let { bundle ->
                    // Callers put the category with bundleOf, which stores an enum as Serializable.
                    BundleCompat.getSerializable(bundle, "freepik:category", IconType::class.java)
                } ?: IconType.Resources

                // Set before the fetch starts, so the first rebuild already uses the new category.
                this.category = category

                viewModelScope.launch {
                    getCategoryFiltersCoroutine()
                }
            }
            is Action.SectionDeployed -> {
                viewModelScope.launch {
                    onDeployedSectionCoroutine(
                        action.title, action.mode,
                    )
                }
            }
            is Action.FilterClicked -> {
                viewModelScope.launch {
                    filterButtonClickedCoroutine(
                        id = action.id,
                    )
                }
            }
            is Action.VideoLengthChanged -> {
                viewModelScope.launch {
                    onVideoFiltersReady(
                        action.min, action.max,
                    )
                }
            }
            Action.ApplyFilters -> {
                viewModelScope.launch {
                    applyFiltersCoroutine()
                }
            }
            Action.ClearFilters -> viewModelScope.launch {
                clearFiltersCoroutine()
            }
        }
    }

    /**
     * Loading is shown around the fetch. Whether or not the fetch fails, the filters are then read
     * from the repository and the sections are built.
     */
    private suspend fun getCategoryFiltersCoroutine() {
        uiStateFlow.update { it.copy(isLoading = true) }
        try {
            repository.fetchFilters()
        } catch (e: CancellationException) {
            throw e
        } catch (e: RuntimeException) {
            uiStateFlow.update { it.copy(error = e) }
        }
        // After a failed fetch this still takes whatever value the repository holds, so the sheet
        // shows its last known filters.
        filters = repository.filters.value
        uiStateFlow.update { it.copy(isLoading = false) }
        getUpdatedFiltersList()
    }

    /**
     * The mode is stored even before loading, and buildSections reads it on the next rebuild. It
     * is keyed by section title.
     */
    private fun onDeployedSectionCoroutine(title: String, mode: FilterSectionState) {
        sectionModes[title] = mode
        if (filters != null) getUpdatedFiltersList()
    }

    /**
     * Clicks before loading are ignored.
     */
    private fun filterButtonClickedCoroutine(id: Int) {
        val current = filters ?: return
        filters = toggle(current, id)
        getUpdatedFiltersList()
    }

    private fun onVideoFiltersReady(min: Int, max: Int) {
        val current = filters ?: return
        // The new range replaces the old one whole; no other filter changes.
        filters = current.copy(videoLength = VideoLength(min, max))
        getUpdatedFiltersList()
    }

    /** Stores the edited filters; the sheet closes once they are saved. */
    private suspend fun applyFiltersCoroutine() {
        // Nothing is stored before loading.
        val current = filters ?: return
        try {
            // If the call fails, filtersSaved stays false, so the sheet does not close.
            repository.applyFilter(current)
            uiStateFlow.update { it.copy(filtersSaved = true) }
        } catch (e: RuntimeException) {
            uiStateFlow.update { it.copy(error = e) }
        }
    }

    /**
     * Resets only the local copy to defaults. The repository keeps the old filters until Apply.
     */
    private fun clearFiltersCoroutine() {
        filters = SearchFilters()
        getUpdatedFiltersList()
    }

    /** The sections of [category]: icons and videos have fewer filters than the other stock content. */
    private fun buildSections(category: IconType, f: SearchFilters): List<DelegateAdapterItem> = buildList {
        // The localized title is also the key into sectionModes, so a section stays open or closed
        // across rebuilds; unknown titles start as NONE.
        fun group(titleRes: Int, icon: Int, buttons: List<FilterItem>) {
            val title = resources.getString(titleRes)
            add(FiltersButtonsGroup(title, icon, sectionModes[title] ?: FilterSectionState.NONE, buttons))
        }
        // One item per SortOrder; every entry other than Relevant gets the most-recent label.
        group(R.string.filters_sort, R.drawable.ic_sort, SortOrder.entries.map { sort ->
            FilterItem(
                label = resources.getString(if (sort == SortOrder.Relevant) R.string.aux_filter_sort_most_relevant else R.string.aux_filter_sort_most_recent),
                id = sort.id,
                icon = 0,
                checked = sort == f.sortsBy,
            )
        })
        // When no license is set, the factory is given the first entry so it can build the items,
        // and the map then clears every checked flag. For example, with license null no item shows
        // checked; with a license set, the factory's flags stay as they are.
        group(R.string.title_license, R.drawable.ic_premium, factory.licenseItems(f.license ?: LicenseFilter.entries.first()).map { it.copy(checked = f.license != null && it.checked) })
        // Icons show only the sort and license sections.
        if (category == IconType.Icon) return@buildList
        group(R.string.ai_generated_filter_section, R.drawable.ic_ai_tool, factory.aiAssetItems(f.ai ?: AiGeneratedFilter.entries.first()).map { it.copy(checked = f.ai != null && it.checked) })
        group(R.string.title_orientation, R.drawable.ic_orientation, factory.orientationItems(f.orientation))
        // Videos stop after the AI-generated and orientation sections; other categories get every
        // section plus the quick edit, prompt and choice items.
        if (category == IconType.Video) return@buildList
        group(R.string.ai_tools_title, R.drawable.ic_ai_tool, factory.aiToolItems(f.aiTool ?: AiToolFilter.entries.first()).map { it.copy(checked = f.aiTool != null && it.checked) })
        group(R.string.title_people, R.drawable.ic_people, factory.peopleInclusionItems(f.people ?: PeopleFilter.entries.first()).map { it.copy(checked = f.people != null && it.checked) })
        group(R.string.title_number_of_people, R.drawable.ic_people, factory.peopleCountItems(f.numberPeople ?: PeopleCount.entries.first()).map { it.copy(checked = f.numberPeople != null && it.checked) })
        group(R.string.title_age, R.drawable.ic_people, factory.ageGroupItems(f.age))
        group(R.string.title_gender, R.drawable.ic_people, factory.genderItems(f.gender))
        group(R.string.title_ethnicity, R.drawable.ic_people, factory.ethnicityItems(f.ethnicity))
        addAll(factory.quickEditItems(f.quickEdit))
        addAll(factory.promptFilterItems(f.aiPrompt))
        addAll(factory.choiceItems(f.fpChoice))
    }

    /**
     * The filters with the choice [id] toggled: a single choice is set, or cleared when it was the
     * chosen one; a choice of a list is added or removed; a switch is flipped.
     */
    private fun toggle(f: SearchFilters, id: Int): SearchFilters {
        // Finds the entry whose id matches. Clicking the entry already chosen returns null, which
        // clears the choice. No match also gives null, but callers check for a match first.
        fun <T : Enum<T>> single(entries: List<T>, current: T?): T? =
            entries.firstOrNull { it.getEnumHashCode() == id }?.let { if (it == current) null else it }
        // Returns null when the id is not in this enum, so toggle tries the next one. For example,
        // orientation [A] with A's id gives [], and with B's id gives [A, B].
        fun <T : Enum<T>> multi(entries: List<T>, current: List<T>): List<T>? =
            entries.firstOrNull { it.getEnumHashCode() == id }?.let { if (it in current) current - it else current + it }

        // A sort can't be cleared: clicking the current sort keeps it. Enums are tried in this
        // order, so if two share an id, the earlier one wins.
        SortOrder.entries.firstOrNull { it.getEnumHashCode() == id }?.let { return f.copy(sortsBy = it) }
        if (LicenseFilter.entries.any { it.getEnumHashCode() == id }) return f.copy(license = single(LicenseFilter.entries, f.license))
        if (AiGeneratedFilter.entries.any { it.getEnumHashCode() == id }) return f.copy(ai = single(AiGeneratedFilter.entries, f.ai))
        if (AiToolFilter.entries.any { it.getEnumHashCode() == id }) return f.copy(aiTool = single(AiToolFilter.entries, f.aiTool))
        if (PeopleFilter.entries.any { it.getEnumHashCode() == id }) return f.copy(people = single(PeopleFilter.entries, f.people))
        if (PeopleCount.entries.any { it.getEnumHashCode() == id }) return f.copy(numberPeople = single(PeopleCount.entries, f.numberPeople))
        multi(Orientation.entries, f.orientation)?.let { return f.copy(orientation = it) }
        multi(AgeRange.entries, f.age)?.let { return f.copy(age = it) }
        multi(Gender.entries, f.gender)?.let { return f.copy(gender = it) }
        multi(Ethnicity.entries, f.ethnicity)?.let { return f.copy(ethnicity = it) }
        // Each switch is identified by the hash of its class's simple name. Any other id leaves
        // the filters unchanged.
        return when (id) {
            QuickEditSettings::class.java.simpleName.hashCode() -> f.copy(quickEdit = QuickEditSettings(!f.quickEdit.enabled))
            AiPrompt::class.java.simpleName.hashCode() -> f.copy(aiPrompt = AiPrompt(!f.aiPrompt.enabled))
            FpChoice::class.java.simpleName.hashCode() -> f.copy(fpChoice = FpChoice(!f.fpChoice.enable))
            else -> f
        }
    }
}
