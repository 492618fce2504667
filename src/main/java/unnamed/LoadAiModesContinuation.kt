package unnamed

internal suspend inline fun ImageGenerationOptionsViewModel.loadAiModes() {
    // On failure the error is shown, and familyGroups and the options stay unchanged.
    when (val response = imageSettings.loadUserProfile()) {
        is Result2.Success -> {
            val aiFamilyGroups = response.value
            familyGroups = aiFamilyGroups

            optionsWrapper.let { wrapper ->
                wrapper.selectedMode?.let { selMode ->
                    val modeSelected = selMode.mode
                    if (modeSelected != null) {
                        val allModels = aiFamilyGroups.flatMap { it.models }

                        // The selected mode is looked up by id across all families. With no match,
                        // the existing defaults stay.
                        val findedModel = allModels.find { m -> m.id == modeSelected }
                        if (findedModel != null) {
                            optionsWrapper.selectedMode?.defaults = findedModel.constraints
                        }
                    }
                }
            }

            // This runs after the defaults are updated, so the list reflects the chosen model's
            // constraints.
            prepareOptionsList()
        }
        is Result2.Failure -> showError(response.error)
    }
}
