/*
 * Suspending wrapper that passes the DAO and wallet record to WalletDaoDefaults.replaceWallet.
 */
package unnamed

suspend fun replaceWalletCoroutine(dao: WalletDao_Impl, walletEntity: WalletRecord) {
    WalletDaoDefaults.replaceWallet(dao, walletEntity)
}
