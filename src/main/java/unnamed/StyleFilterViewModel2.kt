/*
 * Drives an effect picker. handleEvent turns screen events into updates of one MutableStateFlow of
 * UiState, and changes to filter, query or selection end in rebuildItems, which recomputes the
 * visible list. OnUiReady seeds the selection, the cap and an optional category type, then fetches
 * effects in a coroutine and stores them in items. rebuildItems marks selected effects and
 * produces either a flat list for a category type or sectioned or tabbed lists with optional
 * remove entries.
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
import java.util.Locale

/**
 * ViewModel for the effect selection screen.
 */
class StyleFilterViewModel2(
    private val resourceProvider: CreationsFetcher,
    private val itemFactory: ResourceItemBuilder
) : BaseViewModel() {

    /**
     * Makes OnUiReady one-shot: a later OnUiReady is ignored entirely, including its selectedIds
     * and maxSelection.
     */
    private var initialized = false

    private val stateFlow = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = stateFlow.asStateFlow()

    /**
     * Unfiltered fetched effects, assigned only by the fetch; rebuildItems re-derives selection,
     * search and grouping from them on each call.
     */
    private var items: List<EffectRowItem> = emptyList()

    fun handleEvent(event: ViewEvent) {
        when (event) {
            is ViewEvent.OnUiReady -> {
                if (initialized) return
                initialized = true

                stateFlow.update {
                    it.copy(
                        showSkeleton = true,
                        selectedIds = event.selectedIds,
                        maxSelection = event.maxSelection,
                        filterType = event.filterType
                    )
                }

                // This is read after the update, so it equals event.filterType, and it is captured
                // before launching so the fetch uses the seeded category.
                val filterType = stateFlow.value.filterType
                viewModelScope.launch {
                    items = itemFactory.mapItems(resourceProvider.fetchEffects(filterType))
                    // The skeleton flag is cleared before rebuilding because rebuildItems returns
                    // early while items is empty and the skeleton is shown; this way an empty
                    // fetch result still yields a built list.
                    stateFlow.update { it.copy(showSkeleton = false) }
                    rebuildItems()
                }
            }

            is ViewEvent.OnFilterChanged -> {
                stateFlow.update { it.copy(filter = event.filter) }
                rebuildItems()
            }

            is ViewEvent.OnSearchQueryChanged -> {
                stateFlow.update { it.copy(query = event.query) }
                rebuildItems()
            }

            is ViewEvent.OnEffectClicked -> {
                val anchor = event.effect

                // Every negative id stands for the remove option (-1)
                val effectId = if (anchor.id > -1) {
                    anchor.id
                } else {
                    -1
                }

                val current = stateFlow.value.selectedIds
                val max = stateFlow.value.maxSelection

                // Example with current {3, 5}: clicking 5 gives {3}; with max 1, clicking 7 on {3}
                // gives {7}; with max 2, clicking 7 on {3, 5} leaves the set unchanged, so nothing
                // is emitted.
                val updated = when {
                    // Already selected: deselect (clicking again removes)
                    current.contains(effectId) -> current - effectId
                    // Single-selection mode: replace
                    max == 1 -> setOf(effectId)
                    // Multi-selection with room: add
                    current.size < max -> current + effectId
                    // At the cap: no-op
                    else -> current
                }

                // Only update when the selection changed
                if (updated != current) {
                    stateFlow.update { it.copy(selectedIds = updated) }
                    rebuildItems()
                }
            }

            ViewEvent.OnErrorConsumed -> {
                stateFlow.update { it.copy(error = null) }
            }
        }
    }

    private fun rebuildItems() {
        // Skips building while the first load is in flight, so the skeleton stays instead of an
        // empty list.
        if (items.isEmpty() && stateFlow.value.showSkeleton) return

        val s = stateFlow.value

        val src: List<EffectRowItem> = items

        // Pull out all state into locals
        val filter = s.filter
        val query = s.query
        val selectedIds = s.selectedIds
        val filterType = s.filterType

        val res = itemFactory.resources
        // Selecting -1 marks the remove option, and every remove item created below gets this
        // flag.
        val isRemoveSelected = selectedIds.contains(-1)

        val mapped = src.map { effect ->
            effect.copy(isSelected = effect.id in selectedIds)
        }

        // Search predicate
        val searchPredicate = { item: EffectRowItem -> query.isBlank() || item.name.contains(query, ignoreCase = true) }

        // With category type: flat filtered list
        if (filterType != null) {
            // A category type ignores the tab filter and shows only matching effects, with no
            // headers and no remove items.
            val effects = mapped.filter { effect ->
                effect.type.equals(filterType, ignoreCase = true) && searchPredicate.invoke(effect)
            }

            stateFlow.update { it.copy(items = effects) }
            return
        }

        // Default paths: ALL vs single tab
        val shouldShowRemove = !query.isNotBlank() ||
                res.getString(R.string.style_all).contains(query, ignoreCase = true)

        // shouldShowRemove above is true when the query is blank or is a case-insensitive
        // substring of the style_all string; any other search hides the remove items.
        val result = when (filter) {
            FilterType2.ALL -> {
                val allItems = ArrayList<DelegateAdapterItem>()
                val groupedIds = LinkedHashSet<Int>()
                // Each section's remove item takes the next index, so if only COLOR and MOOD have
                // matches, their remove items get 0 and 1.
                var removeIndex = 0
                // Sections come in a fixed order. An effect joins a section when its type equals
                // the enum name ignoring case, and sections without search matches are skipped.
                for (group in listOf(FilterType2.COLOR, FilterType2.LIGHTING, FilterType2.MOOD, FilterType2.ACTION)) {
                    val groupEffects = mapped.filter { effect ->
                        effect.type.equals(group.name, ignoreCase = true) && searchPredicate.invoke(effect)
                    }
                    if (groupEffects.isNotEmpty()) {
                        // Localized title when a string exists for the group, else the raw name
                        val titleId = res.resources.getIdentifier(ViewCompositionUtils.toEffectsTabKey(group), "string", res.packageName)
                        // getIdentifier returns 0 when no string resource matches, and then the
                        // raw enum name is used as the title.
                        allItems.add(
                            StylesSectionHeader(
                                group.name.lowercase(Locale.ROOT),
                                if (titleId != 0) res.getString(titleId) else group.name
                            )
                        )
                        if (shouldShowRemove) {
                            allItems.add(itemFactory.createAllItem(removeIndex, isRemoveSelected))
                            removeIndex++
                        }
                        allItems.addAll(groupEffects)
                        groupedIds.addAll(groupEffects.map { it.id })
                    }
                }

                // Remaining effects are grouped by their own type
                val ungrouped = mapped.filter { effect ->
                    !groupedIds.contains(effect.id) && searchPredicate.invoke(effect)
                }
                // Types not taken by the fixed sections are grouped in first-seen order, and blank
                // types share the empty key.
                val byType = ungrouped.groupBy { effect -> effect.type.takeUnless { it.isBlank() } ?: "" }
                for ((type, typeEffects) in byType) {
                    // Only non-blank types get a header keyed type:<type> with the first letter
                    // titlecased (vintage becomes Vintage) and their own remove item; blank-type
                    // effects are appended with neither.
                    if (!type.isBlank()) {
                        allItems.add(StylesSectionHeader("type:$type", type.replaceFirstChar { it.titlecase() }))
                        if (shouldShowRemove) {
                            allItems.add(itemFactory.createAllItem(removeIndex, isRemoveSelected))
                            removeIndex++
                        }
                    }
                    allItems.addAll(typeEffects)
                }
                allItems
            }

            else -> {
                // For a single tab, at most one remove item, always with index 0, comes before the
                // effects whose type matches the tab's enum name.
                val filtered = ArrayList<DelegateAdapterItem>()
                if (shouldShowRemove) {
                    filtered.add(itemFactory.createAllItem(0, isRemoveSelected))
                }
                filtered.addAll(mapped.filter { effect ->
                    effect.type.equals(filter.name, ignoreCase = true) && searchPredicate.invoke(effect)
                })
                filtered
            }
        }

        stateFlow.update { it.copy(items = result) }
    }

    // ════════════════════════════════════════════════════════════════
    // VIEW EVENTS & STATE
    // ════════════════════════════════════════════════════════════════

    data class UiState(
        val items: List<DelegateAdapterItem> = emptyList(),
        val showSkeleton: Boolean = false,
        val filter: FilterType2 = FilterType2.ALL,
        val query: String = "",
        val selectedIds: Set<Int> = emptySet(),
        val maxSelection: Int = Integer.MAX_VALUE,
        val filterType: String? = null,
        val error: String? = null
    )

    sealed interface ViewEvent {
        data class OnUiReady(
            val selectedIds: Set<Int>,
            val maxSelection: Int,
            val filterType: String?
        ) : ViewEvent

        data class OnFilterChanged(
            val filter: FilterType2
        ) : ViewEvent

        data class OnSearchQueryChanged(val query: String) : ViewEvent
        data class OnEffectClicked(val effect: EffectRowItem) : ViewEvent

        data object OnErrorConsumed : ViewEvent
    }
}
