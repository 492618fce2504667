/*
 * Ends the user session by handing off to the logout use case.
 */
package unnamed

internal suspend fun CollectFragmentViewModel.handleEndUserSession() {
    logoutUseCase.logout()
}
