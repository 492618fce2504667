/*
 * Hides the given sheet and suspends the caller until sheetState.hide() returns.
 */
package unnamed

suspend fun hideModalSheet(sheetState: AnchoredSheetState) {
    sheetState.hide()
}
