/*
 * Fetches the wallet on the view model's IO dispatcher, then raises stale balances in
 * confirm_generation_cost messages to the fetched credit count. CreditsContinuation calls
 * getWallet(true) on the wallet use case's repository. When that result holds no wallet, the
 * method returns without touching state.
 */
package unnamed

import com.daltarel.freepik.features.agent.domain.model.AgentMessage
import com.daltarel.freepik.features.agent.presentation.ui.AgentViewModel
import com.daltarel.freepik.framework.remote.pikaso.models.PikasoWalletScheme
import kotlinx.coroutines.withContext

class CostGateRefreshContinuation(
    private val viewModel: AgentViewModel
) {
    suspend fun invokeSuspend() {
        val response = withContext(viewModel.ioDispatcher) {
            CreditsContinuation(viewModel).invokeSuspend()
        }
        val scheme = (response as ApiResult<*>).getOrNull() as PikasoWalletScheme? ?: return
        val credits = scheme.credits
        val reconciledMessages = viewModel.currentState.messages.map { message: AgentMessage ->
            val balance = message.payload?.get("balance") as? Map<*, *>
            val availableValue = (balance?.get("available") as? Number)?.toInt()
            if (
                message.toolName == "confirm_generation_cost" &&
                balance != null &&
                availableValue != null &&
                availableValue < credits
            ) {
                // Keys become strings so the map can take the String-keyed entry, and the other
                // balance fields are kept.
                val updatedBalance = balance
                    .mapKeys { it.key.toString() }
                    .plus("available" to credits)
                message.copy(
                    payload = message.payload.orEmpty() + ("balance" to updatedBalance)
                )
            } else {
                message
            }
        }

        // The state is replaced only when at least one message differs.
        if (reconciledMessages != viewModel.currentState.messages) {
            viewModel.updateState(viewModel.currentState.copy(messages = reconciledMessages))
        }
    }

    class CreditsContinuation(
        private val viewModel: AgentViewModel
    ) {
        suspend fun invokeSuspend(): Any? {
            val wallet = viewModel.walletUseCase
            return (wallet.repository as WalletRepository).getWallet(true)
        }
    }

}
