/*
 * Loads the stored wallet id into the view model, logs it, then refreshes state so the refresh
 * sees the new id; a null id makes the String cast throw.
 */
package unnamed

import android.util.Log

class ShareProjectInitializeCoroutine(
    private val owner: ShareProjectBottomSheetViewModel,
) {
    suspend fun initialize() {
        val walletId = owner.flowWrapper.delegate.readWalletId() as String
        Log.d("Lumora Debug", "Lumora debug - walletId from storage: $walletId")
        owner.walletId = walletId
        owner.refreshState()
    }
}
