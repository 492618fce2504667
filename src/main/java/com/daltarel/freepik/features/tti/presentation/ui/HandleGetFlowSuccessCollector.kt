package com.daltarel.freepik.features.tti.presentation.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.ApiError
import unnamed.JobStatus
import unnamed.ScreenCommand
import unnamed.ScreenEvent

/**
 * FLOW: [ImageGeneratorFragmentViewModel.handleGetFlowSuccess] →
 */
internal class HandleGetFlowSuccessCollector(
    val viewModel: ImageGeneratorFragmentViewModel
) : FlowCollector<Pair<JobStatus, ApiError?>> {
    override suspend fun emit(value: Pair<JobStatus, ApiError?>) {
        handleResponse(value)
    }

    /**
     * - If the job has no index, is still loading and has no errors,
     *   delay 1 second and send a follow-up command.
     * - Otherwise add or replace the job in the list, select it and report the error if present.
     */
    private suspend fun handleResponse(pair: Pair<JobStatus, ApiError?>) {
        val (job, error) = pair

        val creationIdNotDefault = job.index != -1
        val isJobLoading = job.isLoading

        // A loading job still at the default index -1 with no error is never added to the list;
        // only the follow-up command is sent.
        if (!creationIdNotDefault && isJobLoading && error == null) {
            delay(1000)
            viewModel.showError(ScreenCommand(14))
            return
        }

        if (!viewModel.uiState.value.isLoading) {
            viewModel.showError(ScreenEvent(8))
        }

        viewModel.pendingIndex = -1

        // Add or replace the job in the list, managing selection state
        viewModel.state.update { current ->
            val updated = current.items.toMutableList()

            // Only the first loading JobStatus is replaced, and the job takes its position as
            // index, e.g. a loader at position 2 gives index 2.
            val index = updated.indexOfFirst { it is JobStatus && it.isLoading }

            if (index != -1) {
                // Replace the loading job and un-select the other ones
                updated.forEachIndexed { i, item ->
                    if (item is JobStatus && i != index) updated[i] = item.copy(isSelected = false)
                }
                updated[index] = job.copy(index = index, isSelected = true)
            } else {
                // Insert new job at the end and unselect all others
                updated.forEachIndexed { i, item -> if (item is JobStatus) updated[i] = item.copy(isSelected = false) }
                // updated.size is read before add, so the index equals the final position, e.g.
                // three items give index 3.
                updated.add(job.copy(index = updated.size, isSelected = true))
            }

            val resolvedItems = viewModel.promptMapper.resolveDimension(updated)

            // selectedJob is the first selected JobStatus after resolveDimension, or null when
            // none is selected.
            current.copy(
                items = resolvedItems,
                selectedJob = resolvedItems.filterIsInstance<JobStatus>().filter { it.isSelected }.firstOrNull(),
            )
        }

        val shouldStartTimer = job.generationStartTimeMs != null || job.bitmap != null
        // The timer is launched separately, so the error report below does not wait for it.
        if (shouldStartTimer) viewModel.viewModelScope.launch { viewModel.startEstimatedTimer() }

        // If an error is present at the end of the flow, show it
        if (error != null) viewModel.onError(error)
    }
}
