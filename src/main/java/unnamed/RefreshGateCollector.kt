/*
 * Asks the view model's refreshGateSource for access and stores the outcome in state. Any result
 * other than RequestResult.Error sets refreshGateAllowed to true, and an Error sets it to false.
 */
package unnamed

import com.daltarel.freepik.core.platform.RequestResult
import kotlinx.coroutines.flow.update

internal class RefreshGateCollector(
    private val viewModel: VoiceChangerFragmentViewModel,
) {

    suspend fun collect() {
        val requestResult = viewModel.refreshGateSource.checkAccess()
        val allowed = requestResult !is RequestResult.Error
        viewModel.state.update {
            it.copy(
                refreshGateAllowed = allowed,
            )
        }
    }
}
