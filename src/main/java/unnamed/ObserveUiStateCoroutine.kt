/*
 * Wires the share-project sheet's view to its view model's UI state while the view lifecycle is at
 * least STARTED. Separate collectors each watch one slice of the state. Loading flags toggle the
 * shared loading overlay, and errors raise an alert whose second action resets the UI. New URLs,
 * project ids and project id lists trigger the view model's loaders, whose results feed back into
 * the same state.
 */
package unnamed

import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun ShareProjectBottomSheetFragment.observeUiState() {
    // repeatOnLifecycle suspends the caller until the view lifecycle is destroyed and re-runs this
    // block on each return to STARTED, so the collectors are restarted after every stop.
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        val uiState = viewModel.uiState

        // Several collectors write the same rlLoading visibility, so whichever of them emits last
        // decides whether the overlay shows.
        collectWhenStarted(
            uiState,
            viewLifecycleOwner,
            { it.freepikUrlInputState.uiState }
        ) { state ->
            binding.rlLoading.isVisible = state == UIState.Loading
        }

        collectOnLifecycle(
            uiState,
            viewLifecycleOwner,
            { it.freepikUrlInputState.error },
            Lifecycle.State.STARTED
        ) { error ->
            error?.let {
                NotificationUtils.showAlert(
                    requireContext(),
                    it,
                    isShowCta1 = false,
                    onCta2Click = {
                        viewModel.resetUiToInitial()
                    }
                )
            }
        }

        // Only positive project ids start a preview load; null, zero and negative ids are ignored.
        collectOnLifecycle(
            uiState,
            viewLifecycleOwner,
            { it.freepikUrlInputState.projectId },
            Lifecycle.State.STARTED
        ) { id ->
            id?.takeIf { it > 0 }?.let { viewModel.loadUrlProjectPreviews(it) }
        }

        collectOnLifecycle(
            uiState,
            viewLifecycleOwner,
            { it.myCreationsInputState.projectIds },
            Lifecycle.State.STARTED
        ) { projectIds ->
            if (!projectIds.isNullOrEmpty()) {
                viewModel.loadMyCreations(projectIds)
            }
        }

        collectOnLifecycle(
            uiState,
            viewLifecycleOwner,
            { it.myCreationsInputState.uiState },
            Lifecycle.State.STARTED
        ) { recentUiState ->
            binding.rlLoading.isVisible = recentUiState == UIState.Loading
        }

        collectOnLifecycle(
            uiState,
            viewLifecycleOwner,
            { it.myCreationsInputState.error },
            Lifecycle.State.STARTED
        ) { error ->
            error?.let {
                NotificationUtils.showAlert(
                    requireContext(),
                    it,
                    isShowCta1 = false,
                    onCta2Click = {
                        viewModel.resetUiToInitial()
                    }
                )
            }
        }

        collectOnLifecycle(
            uiState,
            viewLifecycleOwner,
            { it.availableCreationsInputState.items },
            Lifecycle.State.STARTED
        ) { items ->
            availableCreationsPagingAdapter?.submitList(items)
        }

        // An empty creations list shows the overlay, and a non-empty one hides it.
        collectOnLifecycle(
            uiState,
            viewLifecycleOwner,
            { it.myCreationsInputState.myCreationsId },
            Lifecycle.State.STARTED
        ) { projects ->
            binding.rlLoading.isVisible = projects.isEmpty()
        }

        // Null or blank URLs are skipped, and surrounding whitespace is trimmed before the project
        // is loaded.
        collectOnLifecycle(
            uiState,
            viewLifecycleOwner,
            { it.freepikUrlInputState.url },
            Lifecycle.State.STARTED
        ) { freepikUrl ->
            if (!freepikUrl.isNullOrBlank()) {
                viewModel.loadUrlProject(freepikUrl.trim())
            }
        }
    }
}
