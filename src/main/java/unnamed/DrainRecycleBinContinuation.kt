/*
 * Suspending extension that only awaits the view model's bitmap recycling.
 */
package unnamed

suspend fun ImageEditorFragmentViewModel.drainRecycleBin() {
    awaitBitmapRecycling()
}
