/*
 * Suspending callback that only calls e on its hza.
 */
package unnamed

internal class ModalBottomSheetContinuation(
    private val sheetState: hza
) {
    suspend operator fun invoke() {
        sheetState.e()
    }
}
