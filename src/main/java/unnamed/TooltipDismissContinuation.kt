/*
 * Dismisses the sheet through the given SheetController.
 */
package unnamed

private suspend fun TooltipDismissContinuation(state: SheetController) {
        state.dismiss()
    }
