/*
 * Rebuilds the selectable resolution list, marking each entry equal to selectedResolution, and
 * publishes it into uiState.
 */
package unnamed

import kotlinx.coroutines.flow.update

internal suspend fun ResolutionSelectorViewModel.prepareResolutionList() {

    val items = resolutions.map { resolution ->
        SelectableItem2(
            data = resolution,
            isSelected = resolution == selectedResolution
        )
    }

    uiState.update {
        it.copy(items = items)
    }
}
