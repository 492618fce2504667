/*
 * Maps each received UI state to its cell list and passes it to the downstream collector for
 * CellsFlow, suspending until downstream accepts it.
 */
package com.daltarel.freepik.features.mycreations.presentation.ui

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import kotlinx.coroutines.flow.FlowCollector

class CellsFlowCollector(private val downstream: FlowCollector<List<DelegateAdapterItem>>) :
    FlowCollector<LatestCreationsModalViewModel.UiState> {

    override suspend fun emit(value: LatestCreationsModalViewModel.UiState) {
        downstream.emit(value.cells)
    }
}
