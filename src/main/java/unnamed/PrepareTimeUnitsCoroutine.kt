/*
 * Rebuilds the UI state's time units, flagging each unit equal to selectedTime as selected.
 */
package unnamed

internal fun TimeSelectionViewModel.prepareTimeUnitsCoroutine() {
    uiState.updateAndGet {
        it.copy(
            timeUnits = timeUnits.map { unit ->
                TimeUnitItem(unit, unit == selectedTime)
            },
        )
    }
}
