package unnamed

/** The relight tool as the backend describes it. */
data class RelightConfig(
    val disabled: Boolean,
    val numberOfImages: RelightBatchConfig,
    val resolutions: List<String>,
    val resolution: String?,
    val defaultMode: RelightMode,
    val expectedGenerationTime: Int?,
    val unlimitedMode: UnlimitedModeConfig?,
) {
    companion object {
        val DEFAULT_RESOLUTIONS = listOf("1k", "2k", "4k")
    }
}
