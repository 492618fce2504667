/*
 * Routes navigation events from the originals detail view model to a callback held in Compose
 * State, but only while the lifecycle owner is at least STARTED. repeatOnLifecycle starts
 * collecting effectFlow on entering STARTED, cancels the collection on leaving, and starts it
 * again on return.
 */
package unnamed

import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.daltarel.freepik.features.originals.presentation.ui.OriginalsDetailViewModel
import kotlinx.coroutines.flow.FlowCollector

object ObserveNavigationEffects {

    suspend fun collect(
        lifeCycleOwner: LifecycleOwner,
        viewModel: OriginalsDetailViewModel,
        getNavigationDelegate: State<(OriginalsDetailViewModel.NavigationEvent) -> Unit>
    ) {
        // Suspends the caller until the lifecycle is destroyed.
        lifeCycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            CollectNavigationEffects.collect(viewModel, getNavigationDelegate)
        }
    }

    object CollectNavigationEffects {

        suspend fun collect(
            viewModel: OriginalsDetailViewModel,
            getNavigationDelegate: State<(OriginalsDetailViewModel.NavigationEvent) -> Unit>
        ) {
            viewModel.effectFlow.collect(NavigationEffectCollector(getNavigationDelegate))
        }

        class NavigationEffectCollector(
            val navigationDelegate: State<(OriginalsDetailViewModel.NavigationEvent) -> Unit>
        ) : FlowCollector<OriginalsDetailViewModel.NavigationEvent> {
            override suspend fun emit(value: OriginalsDetailViewModel.NavigationEvent) {
                // Reading the State at each emit calls whichever delegate is current at that
                // moment, not the one present when collection began.
                navigationDelegate.value(value)
            }
        }
    }
}
