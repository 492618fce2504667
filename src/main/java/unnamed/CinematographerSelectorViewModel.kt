// Written from its callers: CinematographerSelectorFragment (state.sections, dispatch), LoadOptionsCoroutine (state,
// sections, State(sections, loading)) and ClickRouter2 case 14 (selectionFor over the sections' keys).
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** The cinematographer picker: the camera, lens, focal length and aperture sections and the option chosen in each. */
class CinematographerSelectorViewModel(val sections: CinematographerSections) : BaseViewModel() {

    data class State(val sections: List<CinematographerSectionItem> = emptyList(), val loading: Boolean = false)

    sealed interface Action {
        /** The selection the picker opens with: the sections load with its options chosen. */
        data class Selected(val selection: CinematographerView?) : Action

        /** A section's carousel settled on the option at [index]. */
        data class OptionSelected(val key: String, val index: Int) : Action
    }

    val state = MutableStateFlow(State())

    fun dispatch(action: Action) {
        when (action) {
            is Action.Selected -> viewModelScope.launch { LoadOptionsCoroutine(this@CinematographerSelectorViewModel, action.selection).run() }
            is Action.OptionSelected -> state.update { s ->
                s.copy(sections = s.sections.map { if (it.key == action.key && action.index in it.options.indices) it.copy(selectedIndex = action.index) else it })
            }
        }
    }

    /** The picks of every section, as the options sheet takes them (CinematographerChanged). */
    fun selection(): CinematographerView {
        val sections = state.value.sections
        return CinematographerView(selectionFor("camera", sections), selectionFor("lensBrand", sections), selectionFor("focalLength", sections),
            selectionFor("aperture", sections), selectionFor("shotType", sections), selectionFor("filmStock", sections),
            selectionFor("movieLook", sections), selectionFor("lighting", sections))
    }

    companion object {
        /** The chosen option of the section [key]; null when there is no such section. */
        @JvmStatic
        fun selectionFor(key: String, sections: List<CinematographerSectionItem>): CinematographerAttribute? =
            ImageGenerationOptionsViewModel.findCinematographer(key, sections)?.let { CinematographerAttribute(it.value, it.label ?: it.value, it.imageUrl) }
    }
}
