/*
 * Starts the language and accent loads as two concurrent async jobs in the given scope. It then
 * awaits each job and copies a successful list into the view model's state.
 */
package com.daltarel.freepik.features.voices.presentation.ui

import kotlinx.coroutines.async
import kotlinx.coroutines.flow.update
import unnamed.Result2

/**
 * Carga las listas base (idiomas y acentos) en paralelo.
 */
class CatalogsLoadContinuation(
    private val viewModel: CreateVoiceViewModel,
) {
    suspend operator fun invoke(
        scope: kotlinx.coroutines.CoroutineScope,
    ) {
        val languagesDeferred = scope.async { LanguagesDeferredContinuation(viewModel).invoke() }
        // Both jobs start before either await, so the two loads can overlap.
        val accentsDeferred = scope.async { AccentsDeferredContinuation(viewModel).invoke() }

        // A failure leaves the previous list in state as it was. Languages are awaited first, so
        // accents are written only after the language load has finished.
        when (val result = languagesDeferred.await()) {
            is Result2.Success -> viewModel.state.update { it.copy(languages = result.value) }
            is Result2.Failure -> Unit
        }
        when (val result = accentsDeferred.await()) {
            is Result2.Success -> viewModel.state.update { it.copy(accents = result.value) }
            is Result2.Failure -> Unit
        }
    }
}
