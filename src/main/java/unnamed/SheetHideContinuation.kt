/*
 * Suspends until the given anchored sheet state's hide call returns.
 */
package unnamed

private suspend fun SheetHideContinuation(sheetState: AnchoredSheetState) {
    sheetState.hide()
}
