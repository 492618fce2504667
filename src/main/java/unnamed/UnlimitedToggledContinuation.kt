/*
 * Reports a changed unlimited setting by passing the flag to
 * analyticsManager.onUnlimitedStateChanged.
 */
package unnamed

private suspend fun VideoGenerationOptionsViewModel.unlimitedToggled(
    enabled: Boolean,
) {
    analyticsManager.onUnlimitedStateChanged(enabled = enabled)
}
