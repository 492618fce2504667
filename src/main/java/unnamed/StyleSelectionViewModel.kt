/*
 * Holds the list of style items offered for selection and rebuilds it on each event. OnUiReady
 * replaces the whole list from the given style names, marks the name equal to styleSelected, and
 * looks up each image in StyleUrls.map. OnStyleSelected keeps the existing items and only moves
 * the selection flag. Observers read the result through the read-only uiState.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class StyleSelectionViewModel : BaseViewModel() {

    data class UiState(
        val dataList: List<StyleViewItem> = listOf(),
    )

    sealed interface Event {
        data class OnUiReady(val styles: ArrayList<String>, val styleSelected: String) : Event

        data class OnStyleSelected(val style: String) : Event
    }

    private val state = MutableStateFlow(UiState())
    val uiState = state.asStateFlow()

    fun onEvent(event: Event) {
        when (event) {
            is Event.OnUiReady ->
                state.update {
                    UiState(
                        dataList = event.styles.map { style ->
                            StyleViewItem(
                                value = style,
                                isSelected = style == event.styleSelected,
                                imageUrl = StyleUrls.map[style],
                            )
                        },
                    )
                }

            is Event.OnStyleSelected ->
                state.update {
                    // A style that isn't in the list leaves every item unselected, and items with
                    // duplicate values all become selected together.
                    UiState(
                        dataList = it.dataList.map {
                            StyleViewItem(
                                value = it.value,
                                isSelected = it.value == event.style,
                                imageUrl = it.imageUrl,
                            )
                        },
                    )
                }
        }
    }
}
