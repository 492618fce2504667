/*
 * Fetches the session through owner.purchaseUseCase; on success it launches
 * EndUserSessionCoroutine2 in the view model's own scope without waiting for it, and on failure it
 * passes the failure value to owner.updateRestoreResult.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DeleteAccountContinuation(
    private val owner: ProfileViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (val result = owner.purchaseUseCase.fetchSession()) {
            is Result2.Success -> {
                owner.viewModelScope.launch(block = EndUserSessionCoroutine2(owner, null))
            }
            is Result2.Failure -> {
                owner.updateRestoreResult(result.value)
            }
        }
    }
}
