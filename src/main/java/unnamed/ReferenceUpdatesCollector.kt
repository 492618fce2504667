/*
 * Drives the detail fragment's reference section. While the view lifecycle is at least STARTED, it
 * collects the view model's referenceState and hands each emitted list to the adapter. Collection
 * is cancelled when the view stops and restarts with a fresh collector on the next start.
 */
package unnamed

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.daltarel.freepik.features.mycreations.presentation.ui.CreationImageDetailFragment
import kotlinx.coroutines.flow.FlowCollector

internal class ReferenceUpdatesCollector(private val fragment: CreationImageDetailFragment) {

    private class ReferenceListEmitter(
        private val fragment: CreationImageDetailFragment,
    ) : FlowCollector<List<ReferenceUiModel>> {

        override suspend fun emit(value: List<ReferenceUiModel>) {
            // An empty list hides both the title and the list, and any non-empty list shows them.
            // The adapter receives the list either way.
            val isEmpty = value.isEmpty()
            val visibility = if (isEmpty) View.GONE else View.VISIBLE
            fragment.binding.apply {
                tvReferencedResultTitle.visibility = visibility
                rvReferencedResults.visibility = visibility
            }
            fragment.referencesAdapter.submitList(value)
        }
    }

    private class ReferenceListCollector(
        private val fragment: CreationImageDetailFragment,
    ) {
        suspend fun collect() {
            fragment
                .viewModel
                .referenceState
                .collect(ReferenceListEmitter(fragment))
        }
    }

    suspend fun collect() {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            ReferenceListCollector(fragment).collect()
        }
    }
}
