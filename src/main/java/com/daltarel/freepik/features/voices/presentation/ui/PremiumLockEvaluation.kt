/*
 * Sets showLockIcon to the negation of the premium check, so the lock shows for users without
 * premium.
 */
package com.daltarel.freepik.features.voices.presentation.ui

import kotlinx.coroutines.flow.update

class PremiumLockEvaluation(
    private val viewModel: CreateVoiceViewModel,
) {
    suspend operator fun invoke() {
        viewModel.state.update {
            it.copy(showLockIcon = !viewModel.premiumChecker.check())
        }
    }
}
