package unnamed

/**
 * What the selected tool's model says about unlimited use: its unlimited-mode rules
 * ([supportsInputs]), the resolutions it offers ([outputOptions]) and the resolution the request
 * would use ([getSuggestions]), if any.
 */
data class ModelSource(
    val supportsInputs: UnlimitedModeConfig?,
    val outputOptions: List<String> = emptyList(),
    val getSuggestions: String? = null,
)
