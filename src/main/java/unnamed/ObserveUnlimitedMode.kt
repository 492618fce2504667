/*
 * Suspends while copying each unlimited-mode value from settings into the view model's UI state.
 */
package unnamed

suspend fun ImageEditorFragmentViewModel.observeUnlimitedMode() {
    repository.settings.unlimitedModeFlow().collect(UnlimitedModeCollector(this))
}
