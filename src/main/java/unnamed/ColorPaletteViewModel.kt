/*
 * Holds the colour palette screen's state in one StateFlow and changes it only through onAction.
 * Most actions write a field with update and then call rebuildState, which reads state.value again
 * and recomputes the adapter items from palettes plus the query, filter key, selected id and
 * premium flag. The first OnUiReady starts a single load in viewModelScope, and later ones only
 * refresh the passed-in flags. Apply places an event in the state, and it stays there until
 * OnEventConsumed clears it. rebuildState must run after the update it depends on, or it would
 * build items from old values.
 */
package unnamed

import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import androidx.lifecycle.viewModelScope
import java.util.Locale
import java.util.TreeMap
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * ViewModel para Color Palettes.
 *
 * El estado vive aquí: se expone en `uiState` y cambia mediante acciones.
 *
 * Selección: palette.id == selectedId.
 * Skeleton: se activa en la primera carga.
 */
class ColorPaletteViewModel(private val colorPaletteRepository: ColorPaletteRepository, private val resourceProvider: ResourceProvider) : BaseViewModel() {

    /**
     * Source list for every rebuild, empty until loadPalettes assigns it. Assigning it does not
     * recompute items, so a new value shows only after the next rebuild.
     */
    var palettes: List<ColorPalette> = emptyList()

    /**
     * In the all filter, items mixes section headers and palette views. The event stays set across
     * state updates until OnEventConsumed.
     */
    data class UiState(
        val items: List<DelegateAdapterItem> = emptyList(),
        val selectedFilterKey: String = ALL_FILTER_KEY,
        val query: String = "",
        val showSkeleton: Boolean = false,
        val selectedId: Int? = null,
        val maxSelection: Int = 1,
        val premiumLocked: Boolean = false,
        val event: Event? = null,
    )

    sealed interface Event {
        /** The palette the user applied, for the screen to hand on. */
        data class AddToSelection(val value: ColorPalette) : Event
    }

    sealed interface Action {
        data class OnUiReady(val selectedId: Int?, val maxSelection: Int, val premiumLocked: Boolean) : Action
        data class OnPaletteClicked(val palette: ColorPaletteView) : Action
        data class OnSearchQueryChanged(val query: String) : Action
        data class OnFilterChanged(val key: String) : Action
        data object ClearSelection : Action
        data object Apply : Action
        /** The screen has handed on the event; it is cleared so it is not handed on again. */
        data object OnEventConsumed : Action
    }

    private val state = MutableStateFlow(UiState())
    val uiState = state.asStateFlow()

    /**
     * Set before the load is launched, so an OnUiReady that arrives while loading only updates
     * flags; that rebuild sees empty palettes while the skeleton is still shown.
     */
    private var started = false


    fun onAction(action: Action) {
    when (action) {
        is Action.OnUiReady -> {
            val selectedId = action.selectedId
            val maxSelection = action.maxSelection
            val premiumLocked = action.premiumLocked

            if (started) {
                //usamos update en todos los casos. Esto lo hace seguro contra colisiones y preciso.
                state.update {
                    it.copy(
                        selectedId = selectedId,
                        maxSelection = maxSelection,
                        premiumLocked = premiumLocked,
                    )
                }
                    // Rebuild because selectedId and premiumLocked feed each item's isSelected and
                    // isPremiumLocked flags.
                    rebuildState()
            }
            //solo entramos la primera vez que la UI está lista.
            else {
                started = true

                state.update {
                    it.copy(
                        showSkeleton = true,
                        selectedId = selectedId,
                        maxSelection = maxSelection,
                        premiumLocked = premiumLocked,
                    )
                }
                //carga inicial de las paletas desde el repositorio
                viewModelScope.launch { loadPalettes() }
            }
        }
        is Action.OnPaletteClicked -> {
            val paletteId = action.palette.id
            state.update {
                // Toggle: with selectedId 5, clicking 5 gives null and clicking 7 gives 7. Only
                // one id is ever held.
                val newSelectedId = if (it.selectedId != paletteId) paletteId else null
                it.copy(selectedId = newSelectedId)}
            rebuildState()
        }
        is Action.OnSearchQueryChanged -> {
            val query = action.query
            // The raw query is compared, so "sun " after "sun" still rebuilds, giving the same
            // items because rebuildState trims.
            if (state.value.query != query) {
                state.update { it.copy(query = query) }
                rebuildState()
            }
        }

        is Action.ClearSelection -> {
            state.update { it.copy(selectedId = null) }
            rebuildState()
        }

        is Action.Apply -> {
            // Applying with nothing selected sends no event.
            val selected = palettes.firstOrNull { it.id == state.value.selectedId }
            // The lookup goes through palettes, not items, so a selected palette hidden by the
            // current query or filter is still applied.
            if (selected != null) state.update { it.copy(event = Event.AddToSelection(selected)) }
        }

        is Action.OnEventConsumed -> state.update { it.copy(event = null) }

        is Action.OnFilterChanged -> {
            val key = action.key
            val currentFilter = state.value.selectedFilterKey
            if (currentFilter != key) {
                state.update { it.copy(selectedFilterKey = key) }
                rebuildState()
            }
        }
    }
}

    /** First load: on failure the list stays empty. The skeleton ends either way. */
    private suspend fun loadPalettes() {
        // palettes is set before the skeleton is turned off and items are rebuilt, so the first
        // rebuild shown already has the data.
        palettes = when (val result = colorPaletteRepository.getColorPalettes()) {
            is Result2.Success -> result.value
            is Result2.Failure -> emptyList()
        }
        state.update { it.copy(showSkeleton = false) }
        rebuildState()
    }

    //Rebuild de paletas con estado, metodo unificado "reconstruir estado"
    private fun rebuildState() {
        val uiState = state.value
        val selectedFilterKey = uiState.selectedFilterKey
        // Both sides are lowercased with the default locale, so " Sun " matches a palette named
        // "Sunset".
        val queryText = uiState.query.trim().lowercase(Locale.getDefault())
        val selectedId = uiState.selectedId
        val premiumLocked = uiState.premiumLocked

        val filteredPalettes = palettes.filter { it ->
            queryText.isEmpty() || it.name.lowercase(Locale.getDefault()).contains(queryText)
        }

        // The all key yields sections with headers; any other key yields a flat list with no
        // headers.
        val items = if (selectedFilterKey == ALL_FILTER_KEY) {
            val sections = buildList {
                // With no matches, no headers are added and items becomes empty.
                if (filteredPalettes.isEmpty()) return@buildList

                // Null and blank categories share the null group, which becomes the trailing
                // section.
                val grouped = filteredPalettes.groupBy { it.category?.takeIf { c -> c.isNotBlank() } }
                // Keys sort by natural String order, which is case-sensitive, with null last. For
                // example, "nature", "Autumn" and null give Autumn, nature, then other. groupBy
                // keeps the repository order inside each section.
                val sorted = TreeMap<String?, List<ColorPalette>>(nullsLast(naturalOrder<String>()))
                sorted.putAll(grouped)

                sorted.forEach { (category, sectionPalettes) ->
                    val sectionId = category ?: "__other__"
                    // Underscores become spaces and the first character is titlecased, e.g.
                    // "warm_tones" becomes "Warm tones". The null group takes its title from the
                    // string resource.
                    val title = category?.replace("_", " ")?.replaceFirstChar { char ->
                        char.titlecase(Locale.getDefault())
                    } ?: resourceProvider.getString(R.string.color_palette_section_other)

                    add(ColorPaletteSectionHeaderView(key = sectionId, title = title))
                    sectionPalettes.forEach { paletteModel ->
                        val isSel = paletteModel.id == selectedId
                        add(
                            ColorPaletteView(
                                id = paletteModel.id,
                                name = paletteModel.name,
                                colors = paletteModel.colors,
                                isSelected = isSel,
                                isPremiumLocked = premiumLocked,
                            )
                        )
                    }
                }
            }
            sections
        } else {
            // The key is matched against the raw category, ignoring case, so a null category never
            // matches a non-null key.
            filteredPalettes
                .filter { it.category.equals(selectedFilterKey, ignoreCase = true) }
                .map { palette ->
                    ColorPaletteView(
                        id = palette.id,
                        name = palette.name,
                        colors = palette.colors,
                        isSelected = palette.id == selectedId,
                        isPremiumLocked = premiumLocked,
                    )
                }
        }

        state.update { it.copy(items = items) }
    }

    companion object {
        const val ALL_FILTER_KEY = "__all__"
    }
}
