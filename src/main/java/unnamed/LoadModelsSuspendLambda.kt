package unnamed

import com.daltarel.freepik.R

/**
 * Carga el catalogo de modelos y actualiza el estado.
 *
 * Si el usuario ya eligio alguna seleccion (modelo, resolucion, formato)
 * se respeta. Si no, se preselecciona el primero del catalogo.
 * Si la carga falla, se muestra un mensaje de error generico.
 */
private suspend fun VideoModifierViewModel.loadModels() {
    when (val result = turnUseCase.fetchItems()) {
        is Result2.Success -> {
            // On an empty catalog this is null, so only selections the user already made survive
            // and the rest stay null.
            val defaultModel = result.value.firstOrNull()
            // Compare-and-set retry loop: the state is re-read on every attempt so that changes
            // made concurrently between read and write are not overwritten. Each selection is
            // filled independently.
            do {
                val old = uiState.value
                val newModel =
                    old.selectedModelId ?: defaultModel?.id
                val newResolution =
                    old.selectedResolution ?: defaultModel?.resolution
                val newAspect =
                    old.selectedAspectRatio ?: defaultModel?.aspectRatio
                if (uiState.compareAndSet(
                        old,
                        old.copy(
                            modelsLoading = false,
                            modelOptions = result.value,
                            selectedModelId = newModel,
                            selectedResolution = newResolution,
                            selectedAspectRatio = newAspect,
                        ),
                    )
                ) break
            } while (true)
        }

        is Result2.Failure -> {
            // Same retry loop; only the loading flag and banner change, all other fields keep
            // their current values.
            do {
                val old = uiState.value
                if (uiState.compareAndSet(
                        old,
                        old.copy(
                            modelsLoading = false,
                            bannerMessage =
                                StringResolver.getStringById(
                                    resourceProvider,
                                    R.string.video_modifier_error_generic,
                                ),
                        ),
                    )
                ) break
            } while (true)
        }
    }
}
