/*
 * Builds a wallet scheme from the repository wallet, with its bans replaced by those from
 * verifyAuth, which is called first.
 */
package unnamed

import com.daltarel.freepik.framework.remote.pikaso.models.PikasoWalletScheme

class WalletBansUpdateCoroutine(
    private val cache: PikasoWalletCache,
) : suspend () -> PikasoWalletScheme {
    override suspend fun invoke(): PikasoWalletScheme {
        val verifyAuthScheme = cache.repository.verifyAuth()
        val wallet = cache.repository.getWallet()
        return wallet.copy(bans = verifyAuthScheme.userData.bans)
    }
}
