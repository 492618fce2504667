/*
 * Collects the selected-project source into the view model's state through
 * SelectedProjectCollector until it completes or is cancelled.
 */
package com.daltarel.freepik.features.mycreations.presentation.ui

class ObserveSelectedProjectCoroutine(private val viewModel: CreationsSectionActivityViewModel) {
    suspend operator fun invoke() {
        viewModel.selectedProjectSource.collect(
            SelectedProjectCollector(viewModel)
        )
    }
}
