/*
 * Turns unlimited mode off by syncing false through the fragment's use case.
 */
package unnamed

suspend fun UserBannedBottomFragment.switchToCredits() {
    setUnlimitedModeEnabledUseCase.sync(false)
}
