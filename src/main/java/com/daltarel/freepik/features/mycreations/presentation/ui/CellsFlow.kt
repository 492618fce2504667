/*
 * Adapts the modal's UI state flow into a flow of adapter cell lists by wrapping each downstream
 * collector. Nothing is read until a consumer collects.
 */
package com.daltarel.freepik.features.mycreations.presentation.ui

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

// Emits the cell list of every UI state
class CellsFlow(
    private val state: StateFlow<LatestCreationsModalViewModel.UiState>
) : Flow<List<DelegateAdapterItem>> {
    override suspend fun collect(collector: FlowCollector<List<DelegateAdapterItem>>) {
        // Never returns normally, because a StateFlow never completes, so cancel the collecting
        // coroutine to stop it.
        state.collect(
            CellsFlowCollector(collector)
        )
    }
}
