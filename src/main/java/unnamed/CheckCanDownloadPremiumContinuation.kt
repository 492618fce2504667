/*
 * Reads the premium flag, then the download permission, from the owner's repositories and writes
 * both into the owner's state in one update.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class CheckCanDownloadPremiumContinuation(
    private val owner: DownloadingFragmentViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val isPremium = owner.userRepository.isResourcePremiumDownloadable()
        val canDownload = owner.premiumRepository.checkDownloadPermission()

        owner.state.update {
            it.copy(
                isPremium = isPremium,
                canDownload = canDownload
            )
        }
    }
}
