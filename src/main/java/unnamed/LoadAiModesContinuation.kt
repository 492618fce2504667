package unnamed

internal suspend inline fun ImageGenerationOptionsViewModel.loadAiModes() {
    // On failure the error is shown, and familyGroups and the options stay unchanged.
    when (val response = imageSettings.loadUserProfile()) {
        is Result2.Success -> {
            val aiFamilyGroups = response.value
            familyGroups = aiFamilyGroups

            // The selected mode's rules (its state) are not copied onto the wrapper: modeConstraints()
            // reads them from familyGroups by the mode's id.

            // This runs after the defaults are updated, so the list reflects the chosen model's
            // constraints.
            prepareOptionsList()
        }
        is Result2.Failure -> showError(response.error)
    }
}
