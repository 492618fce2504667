package com.daltarel.freepik.features.tti.presentation.ui

import androidx.activity.OnBackPressedCallback
import unnamed.CardStateAnimator

/** Back first collapses an expanded prompt card; otherwise the press goes on to the host. */
class ImageGeneratorBackCallback(private val fragment: ImageGeneratorFragment) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        if (fragment.cardStateHolder == CardStateAnimator.CardState.EXPANDED) {
            fragment.setCardState(CardStateAnimator.CardState.NORMAL)
            return
        }
        // Disabled before re-dispatching so the dispatcher passes the press on instead of calling
        // this callback again.
        isEnabled = false
        fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
    }
}
