/*
 * Triggers a user info sync, and neither the success branch nor the failure branch acts on the
 * result.
 */
package unnamed

suspend fun refreshUserCredits(creditsRepository: UserInfoSyncUseCase) {
    when (creditsRepository.syncUserInfo()) {
        is Result2.Success -> {

        }
        is Result2.Failure -> {

        }
    }
}
