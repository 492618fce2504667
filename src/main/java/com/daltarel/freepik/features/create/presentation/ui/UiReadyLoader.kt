package com.daltarel.freepik.features.create.presentation.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.AiHomeState
import unnamed.ApiError
import unnamed.CreationView
import unnamed.toView
import java.util.Locale

// Loads the UI: the access check, the skeleton delay timer and the home data flow
internal class UiReadyLoader(private val viewModel: CreateFragmentViewModel) {
    /** The user's first page of creations, as the tab shows them; empty when the read fails. */
    suspend fun loadCreations(): List<CreationView> =
        viewModel.creationsRepository.run { refresh(); lastPage?.items?.map { it.toView() } }.orEmpty()

    /** Suspends until the home flow ends (the cached home, refreshed from the service first). */
    suspend fun load(scope: CoroutineScope) {
        // Access check runs in its own coroutine
        scope.launch { InitialLoadCoroutine(viewModel).run() }

        // Mark the UI as ready
        viewModel.isUiReady = true

        // Delay to show the skeleton view
        val skeletonJob = scope.launch { SkeletonDelayCoroutine(viewModel).run() }

        // Get existing creations
        viewModel.creations = loadCreations()

        // Home state
        viewModel.dataSource.homeRepository
            .homeFlow(Locale.getDefault().language)
            .catch { e ->
                LoadErrorHandler(viewModel, skeletonJob).handle(this, e)
            }
            .collect(ResultCollector(skeletonJob, viewModel))
    }

    // Access check
    class InitialLoadCoroutine(private val viewModel: CreateFragmentViewModel) {
        suspend fun run() {
            viewModel.checkUploadAccess()
        }
    }

    // Cancels the skeleton and shows the error if the flow throws
    class LoadErrorHandler(
        private val viewModel: CreateFragmentViewModel,
        private val skeletonJob: Job
    ) {
        //Show the error and stop the skeleton
        suspend fun handle(collector: FlowCollector<*>, e: Throwable) {
            // Cancelling stops a pending delay from turning the skeleton on after the error is
            // shown.
            skeletonJob.cancel()
            // A throwable without a message produces an error with empty text.
            viewModel.showError(ApiError.MessageError(e.message.orEmpty()))
        }
    }

    // Receives the home Result and routes it (loads the data on success, shows the error on failure)
    class ResultCollector(
        private val skeletonJob: Job,
        private val viewModel: CreateFragmentViewModel
    ) : FlowCollector<AiHomeState> {
        // Each event cancels the skeleton
        override suspend fun emit(value: AiHomeState) {
            // Cancelling before routing means a result that arrives within 300 ms keeps the
            // skeleton from ever being shown.
            skeletonJob.cancel()

            // Launched in viewModelScope, so emit returns without waiting and this work is
            // not tied to the scope passed to load.
            viewModel.viewModelScope.launch { viewModel.loadHome(value) }
        }
    }

    // Waits 300 ms; if no data has arrived by then, shows the skeleton
    class SkeletonDelayCoroutine(private val viewModel: CreateFragmentViewModel) {
        suspend fun run() {
            delay(300L)

            // The skeleton is only turned on if no data arrived during the delay.
            if (viewModel.uiState.value.data.isEmpty()) {
                viewModel._uiState.update { state -> state.copy(showSkeleton = true) }
            }
        }
    }
}
