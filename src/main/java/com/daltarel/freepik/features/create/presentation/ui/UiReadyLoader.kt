package com.daltarel.freepik.features.create.presentation.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.zip
import kotlinx.coroutines.launch
import unnamed.AiHomeState
import unnamed.ApiError
import unnamed.Result

// Loads the UI: the access check, the skeleton delay timer and the home data flow
internal class UiReadyLoader(private val viewModel: CreateFragmentViewModel) {
    /**
     * Suspends until the home flow ends. zip pairs each home value with one paging-source value
     * and drops the latter, so nothing is emitted until both have produced, and collection stops
     * when either flow ends.
     */
    suspend fun load(scope: CoroutineScope) {
        // Access check runs in its own coroutine
        scope.launch { InitialLoadCoroutine(viewModel).run() }

        // Mark the UI as ready
        viewModel.isUiReady = true

        // Delay to show the skeleton view
        val skeletonJob = scope.launch { SkeletonDelayCoroutine(viewModel).run() }

        // Get existing creations
        viewModel.creations = viewModel.analytics.getCreations()

        // Home state
        viewModel.dataSource.homeRepository
            .homeFlow(viewModel.dataSource.analytics.userId())
            .zip(
                viewModel.dataSource.apiService.getPagingSource(),
            ) { home, _ -> home }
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
    ) : FlowCollector<Result<AiHomeState, ApiError>> {
        // Each event cancels the skeleton
        override suspend fun emit(value: Result<AiHomeState, ApiError>) {
            // Cancelling before routing means a result that arrives within 300 ms keeps the
            // skeleton from ever being shown.
            skeletonJob.cancel()

            when (value) {
                is Result.Failure -> viewModel.showError(value.error)

                is Result.Success -> viewModel.viewModelScope.launch {
                    // Launched in viewModelScope, so emit returns without waiting and this work is
                    // not tied to the scope passed to load.
                    HomeLoadedCoroutine(
                        viewModel,
                        value.data
                    ).run()
                }
            }
        }
    }

    // Waits 300 ms; if no data has arrived by then, shows the skeleton
    class SkeletonDelayCoroutine(private val viewModel: CreateFragmentViewModel) {
        suspend fun run() {
            delay(300L)

            // The skeleton is only turned on if no data arrived during the delay.
            if (viewModel.uiState.value.data.isEmpty()) {
                viewModel.mutableUiState.update { state -> state.copy(showSkeleton = true) }
            }
        }
    }
}
