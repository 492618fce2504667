/*
 * Turns UI events into one UiState flow for picking styles. OnUiReady loads the catalog once into
 * a private list, and each filter, query or selection change updates the state and then calls
 * publishState, which rebuilds the item list from that catalog. Selection toggles within a cap of
 * maxSelection, and a cap of one replaces the current pick. publishState reads filter, query and
 * selection from the current state, so each handler must update the state before calling it.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** Styles filter + selection (per-tab lists, search, multi-select).
 *  The loaded source list is NOT in the UiState; only [UiState.items] is. */
class StyleFilterViewModel(
    private val source: StyleSource,
) : BaseViewModel() {

    // The full loaded catalog. Private — rebuilt into [UiState.items] by [publishState], never read by the UI.
    private var styles: List<GenerationSettings> = emptyList()
    // Set after the first OnUiReady so the catalog is loaded only once.
    private var started = false

    /**
     * selectedIds and maxSelection are set by the first OnUiReady and then changed only by
     * OnStyleClicked; error holds a failed load's error.
     */
    data class UiState(
        /** Derived flat adapter list for the active filter/search/selection. */
        val items: List<DelegateAdapterItem> = emptyList(),
        val showSkeleton: Boolean = false,
        val filter: StateValue2 = StateValue2.ALL,
        val query: String = "",
        val selectedIds: Set<Int> = emptySet(),
        val maxSelection: Int = 1,
        val error: ApiError? = null,
    )

    /**
     * Inputs from the UI; all are handled synchronously in onEvent except the catalog load, which
     * runs in viewModelScope.
     */
    sealed interface Event {
        data class OnUiReady(val selectedIds: Set<Int>, val maxSelection: Int) : Event
        data class OnFilterChanged(val filter: StateValue2) : Event
        data class OnSearchQueryChanged(val query: String) : Event
        data class OnStyleClicked(val style: GenerationSettings) : Event
    }

    private val _uiState = MutableStateFlow(UiState())

    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    fun onEvent(event: Event) {
        when (event) {
            is Event.OnUiReady -> {
                // Repeated OnUiReady events are ignored, so later ones cannot overwrite the
                // selection or cap given by the first.
                if (started) return
                started = true

                // While showSkeleton is true, publishState builds a list even though styles is
                // still empty.
                _uiState.update {
                    it.copy(
                        showSkeleton = true,
                        selectedIds = event.selectedIds,
                        maxSelection = event.maxSelection,
                    )
                }

                viewModelScope.launch {
                    // Right carries the loaded styles, Left an error.
                    when (val root = source.repository.loadRemoteStyles()) {
                        is Either.Right -> {
                            styles = root.value.styles
                            // Runs while showSkeleton is still true, so even an empty catalog
                            // yields a list, e.g. just the featured header and All styles tile for
                            // filter ALL.
                            publishState()
                            _uiState.update { it.copy(showSkeleton = false) }
                        }
                        is Either.Left -> _uiState.update {
                            // On failure styles stays empty and items keep their previous value;
                            // only the skeleton flag and error change.
                            it.copy(showSkeleton = false, error = root.value.error)
                        }
                    }
                }
            }

            is Event.OnFilterChanged -> {
                // Filter and query are stored first because publishState reads them from the
                // state, not from the event.
                _uiState.update { it.copy(filter = event.filter) }
                publishState()
            }

            is Event.OnSearchQueryChanged -> {
                _uiState.update { it.copy(query = event.query) }
                publishState()
            }

            is Event.OnStyleClicked -> {
                val cur = _uiState.value.selectedIds
                val m = _uiState.value.maxSelection
                val id = event.style.id
                // A selected id is removed; with a cap of one the click replaces the selection;
                // otherwise ids are added until the cap, then new ids are ignored. E.g. cap 3 with
                // {1,2,3}: clicking 4 keeps {1,2,3}, clicking 2 gives {1,3}. A cap of zero or less
                // adds nothing.
                val next = when {
                    id in cur -> cur - id
                    m == 1 -> setOf(id)
                    cur.size < m -> cur + id
                    else -> cur
                }
                // An unchanged set skips the state update and the list rebuild.
                if (next != cur) {
                    _uiState.update { it.copy(selectedIds = next) }
                    // Republish so the rows rebind their per-row checked state.
                    publishState()
                }
            }
        }
    }

    /** Build the flat adapter list from the loaded [styles] + current filter/search/selection.
     *  For ALL it injects section headers. Stamps each GenerationSettings' `isSelected` from
     *  the selected ids so per-row rebinds just check the flag. */
    private fun publishState() {
        // With no catalog and no skeleton, as before OnUiReady or after a failed load, the list is
        // cleared instead of showing a lone All styles tile.
        if (styles.isEmpty() && !_uiState.value.showSkeleton) {
            _uiState.update { it.copy(items = emptyList()) }
            return
        }
        val cur = _uiState.value
        val provider = source.resourceProvider
        val sel = cur.selectedIds
        // Every style is re-stamped from sel on each publish, so one deselected since the last
        // publish gets isSelected false.
        val all = styles.map { it.copy(isSelected = it.id in sel) }
        val lowerQuery = cur.query
        // An empty query matches everything; otherwise the title or prompt must contain it
        // ignoring case, e.g. query "neo" matches title "Neon".
        val matches = { style: GenerationSettings ->
            lowerQuery.isEmpty() || style.title.contains(lowerQuery, ignoreCase = true) ||
                style.prompt.contains(lowerQuery, ignoreCase = true)
        }
        // "All styles" tile with id -1, listed with the featured styles when it matches the query.
        val allStylesTile = GenerationSettings(
            id = -1,
            isSelected = -1 in sel,
            title = provider.getString(R.string.style_all),
        )
        // Empty when the query excludes the All styles title; ALL and FEATURED then list no tile.
        val tile: List<DelegateAdapterItem> = listOfNotNull(allStylesTile.takeIf(matches))
        val list: List<DelegateAdapterItem> = when (cur.filter) {
            StateValue2.ALL -> mutableListOf<DelegateAdapterItem>().apply {
                // Holds ids already placed, so a style shown in an earlier section of the ALL list
                // is not repeated in a later one.
                val pinned = mutableSetOf<Int>()
                val myStyles = all.filter { it.isMine || it.isShared }.filter(matches)
                if (myStyles.isNotEmpty()) {
                    add(StylesSectionHeader("my_styles", provider.getString(R.string.styles_section_my_styles)))
                    addAll(myStyles)
                    pinned += myStyles.map { it.id }
                }
                // Featured styles that are also mine or shared stay in the first section only.
                val rest = all.filter { it.isFeatured }.filter(matches).filter { it.id !in pinned }
                // The featured header also appears with no featured matches when the tile matches,
                // and the tile comes before the featured styles.
                if (rest.isNotEmpty() || tile.isNotEmpty()) {
                    add(StylesSectionHeader("featured", provider.getString(R.string.styles_section_featured)))
                    addAll(tile)
                    addAll(rest)
                    pinned += rest.map { it.id }
                }
                // Fixed category sections follow in this order; a style joins one when its
                // category equals the state's categoryName ignoring case, and a null categoryName
                // matches nothing.
                listOf(
                    StateValue2.PHOTOGRAPHY,
                    StateValue2.ILLUSTRATION,
                    StateValue2.THREE_D,
                    StateValue2.DESIGN,
                ).forEach { state ->
                    val categoryStyles = all.filter { it.id !in pinned && state.categoryName()
                        ?.equals(it.category, ignoreCase = true) == true }.filter(matches)
                    if (categoryStyles.isNotEmpty()) {
                        // The header text is looked up by resource name at runtime; getIdentifier
                        // returns 0 when no such string exists, and the enum name is shown
                        // instead.
                        val resId = provider.context.resources.getIdentifier(ComposeHelpers2.tabStyleKey(state), "string", provider.context.packageName)
                        add(StylesSectionHeader(state.name.lowercase(),
                            if (resId != 0) provider.getString(resId) else state.name))
                        addAll(categoryStyles)
                        pinned += categoryStyles.map { it.id }
                    }
                }
                val rankings = all.filter { it.id !in pinned }.filter(matches)
                // Leftover styles are grouped by category in first-seen order, blank ones under an
                // empty key with no header; e.g. "anime", "", "anime" give an Anime header with
                // two styles, then one headerless style.
                rankings.groupBy { it.category.takeUnless { c -> c.isBlank() } ?: "" }.forEach { (category, styles) ->
                    if (category.isNotBlank()) {
                        add(StylesSectionHeader("category:$category",
                            category.replaceFirstChar { it.titlecase() }))
                    }
                    addAll(styles)
                }
            }
            // Matching featured styles come first and the All styles tile last, with no headers.
            StateValue2.FEATURED -> all.filter { it.isFeatured }.filter(matches) +
                tile
            StateValue2.MYSTLYES -> all.filter { (it.isMine || it.isShared) }
                .filter(matches)
            else -> all.filter { s ->
                cur.filter.categoryName()?.equals(s.category, ignoreCase = true) == true
            }.filter(matches)
        }
        // update copies the latest state and swaps only items, keeping the other fields as the
        // handlers set them.
        _uiState.update { it.copy(items = list) }
    }
}
