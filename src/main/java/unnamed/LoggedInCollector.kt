/*
 * Turns each emitted number into a logged-in flag, true only when it is above zero, and copies
 * that flag into the view model's UI state.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class LoggedInCollector (
    private val viewModel: IconDetailFragmentViewModel,
): FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val isUserLogged = (value as Number).toInt() > 0
        viewModel.uiStateFlow.update {
            it.copy(isUserLogged = isUserLogged)
        }
    }
}
