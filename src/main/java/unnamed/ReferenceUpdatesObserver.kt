/*
 * Keeps a detail fragment's reference list in sync with its view model: while the view lifecycle
 * is at least STARTED, each emitted list toggles the empty-state views and goes to the adapter.
 */
package unnamed

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.daltarel.freepik.features.mycreations.presentation.ui.CreationImageDetailFragment
import kotlinx.coroutines.flow.FlowCollector

class ReferenceUpdatesObserver(
    private val fragment: CreationImageDetailFragment,
) {

    /**
     * Collection is cancelled below STARTED and starts afresh on each return to STARTED; this call
     * suspends until the lifecycle is destroyed.
     */
    suspend fun observe() {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            ReferenceUpdatesCollector(fragment).collect()
        }
    }

    class ReferenceUpdatesCollector(
        private val fragment: CreationImageDetailFragment,
    ) {

        suspend fun collect() {
            fragment.viewModel.referenceUpdates.collect(ReferenceListCollector(fragment))
        }
    }

    class ReferenceListCollector<T>(
        private val fragment: CreationImageDetailFragment,
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // A value that is not a List throws ClassCastException here.
            val list = value as List<Any>
            // An empty list shows emptyView and emptyMessage; a non-empty one hides them.
            val emptyViewsVisibility = if (list.isEmpty()) View.VISIBLE else View.GONE
            fragment.binding.emptyView.visibility = emptyViewsVisibility
            fragment.binding.emptyMessage.visibility = emptyViewsVisibility

            // The adapter gets the same list whose emptiness set the views above.
            fragment.referencesAdapter.submitList(list)
        }
    }
}
