/*
 * Handles back for ImageGeneratorFragment: while results show, back becomes a BackPressed event;
 * otherwise the callback disables itself and re-dispatches back so the next handler runs.
 */
package com.daltarel.freepik.features.tti.presentation.ui

import unnamed.BackPressedCallback

class ResultsBackPressedCallback(val fragment: ImageGeneratorFragment) : BackPressedCallback(true) {

    override fun handleOnBackPressed() {
        fragment.apply {
            if (viewModel.isShowingResults()) {
                viewModel.onEvent(ImageGeneratorFragmentViewModel.GenerateImageEvent.BackPressed())
            } else {
                isEnabled = false
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
    }
}
