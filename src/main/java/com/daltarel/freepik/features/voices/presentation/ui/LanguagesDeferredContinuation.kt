/*
 * Returns the language list result from the view model's language repository, unchanged.
 */
package com.daltarel.freepik.features.voices.presentation.ui

class LanguagesDeferredContinuation(
    private val viewModel: CreateVoiceViewModel,
) {
    suspend operator fun invoke() =
        viewModel.languageRepository.repository.fetchLanguages()
}
