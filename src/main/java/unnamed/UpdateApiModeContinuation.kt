package unnamed

import com.daltarel.freepik.features.tti.presentation.ui.ImageGeneratorFragmentViewModel

/**
 * Stores the resolved smart prompt preference.
 */
fun UpdateApiModeContinuation(
    viewModel: ImageGeneratorFragmentViewModel,
    resolvedSmartPrompt: Boolean
): suspend pk2.() -> Unit = {
    viewModel.smartPromptPreferences.setSmartPrompt(resolvedSmartPrompt)
}
