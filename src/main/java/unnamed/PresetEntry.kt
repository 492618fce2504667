package unnamed

/** An upscale preset from `GET upscale/preset`: its effect values by API key. */
data class PresetEntry(
    val id: Int,
    val name: String,
    val mode: EnhanceMode,
    val effects: Map<String, String>,
    val isOwner: Boolean,
)
