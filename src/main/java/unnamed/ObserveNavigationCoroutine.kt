/*
 * Collects navigation actions from the fragment's view model while its view is started, and opens
 * the latest-creations modal when asked.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.daltarel.freepik.features.mycreations.presentation.ui.LatestCreationsModalFragment

class ObserveNavigationCoroutine(

    private val fragment: AppDetailBottomSheet

) {

    suspend fun run() {

        // Collection restarts each time the view lifecycle reaches STARTED and is cancelled when
        // the lifecycle drops below it.
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {

            fragment.viewModel.events.collect { action ->

                // Navegación pedida por el ViewModel
                when (action) {

                    AppDetailViewModel.Action2.ShowLatestCreations -> {

                        // The tag check stops repeated events from adding a second modal while one
                        // is already attached.
                        if (fragment.parentFragmentManager.findFragmentByTag("LatestCreationsModalFragment") == null) {

                            val modal = LatestCreationsModalFragment()
                            modal.onCloseClick = { modal.dismiss() }
                            modal.show(fragment.parentFragmentManager, "LatestCreationsModalFragment")
                        }

                    }

                }

            }

        }

    }

}
