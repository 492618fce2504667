package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Activity-scoped style filter shared by the style selector and its filter sheet: the filter sheet
 * writes the chosen option, the selector shows it and filters its list by it.
 */
class StylesFilterViewModel : BaseViewModel() {
    val selectedStyle = MutableStateFlow(StateValue2.ALL)
    /** Title of the current style selection; each new selector clears it. */
    val stylesSelectionTitle = MutableStateFlow("")

    /** The filter sheet's pick becomes the shared filter. */
    fun filterSelected(style: StateValue2) {
        selectedStyle.value = style
    }
}
