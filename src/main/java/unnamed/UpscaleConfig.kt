package unnamed

/**
 * An upscale model the editor offers: its engine [model] and [provider], its [mode] (creative or
 * precision) and the parameters it takes, by API key.
 */
data class UpscaleConfig(
    val model: String,
    val provider: String,
    val mode: EnhanceMode,
    val params: Map<String, ParamSpec> = emptyMap(),
    val unlimitedMode: UnlimitedModeConfig? = null,
)
