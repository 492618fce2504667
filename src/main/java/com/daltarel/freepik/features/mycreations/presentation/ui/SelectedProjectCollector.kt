/*
 * Writes each emitted project, null included, into the view model's state with an atomic update
 * that keeps the other fields.
 */
package com.daltarel.freepik.features.mycreations.presentation.ui

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import unnamed.CreationItem

class SelectedProjectCollector(
    private val viewModel: CreationsSectionActivityViewModel,
) : FlowCollector<CreationItem?> {
    override suspend fun emit(value: CreationItem?) {
        viewModel._state.update { old -> old.copy(selectedProject = value) }
    }
}
