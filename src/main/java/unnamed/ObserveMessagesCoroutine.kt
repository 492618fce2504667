/*
 * Shows each session-state message as a snackbar on the fragment root, collecting only while the
 * view lifecycle is STARTED or above.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class ObserveMessagesCoroutine(private val fragment: CreatorCreationsFragment) {
    suspend operator fun invoke() {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            fragment.viewModel.sessionState.flow.collect { msg ->
                fragment.binding.root.showSnackbar(msg)
            }
        }
    }
}
