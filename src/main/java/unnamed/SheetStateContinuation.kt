/*
 * A suspending lambda object that shows the held anchored sheet state when invoked.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class SheetStateContinuation(
    private val sheetState: AnchoredSheetState
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {

        sheetState.show()

    }

}
