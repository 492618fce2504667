package unnamed

/**
 * One upscale option with its tab, lock state, credits and optional extra rules.
 */
data class UpscaleMode(
    val slug: String,
    val tab: EnhanceMode,
    val name: String,
    val description: String,
    val logoUrl: String?,
    val isLocked: Boolean,
    val inputs: LinkedHashMap<*, *>,
    val credits: UpscaleCredits,
    val freeCondition: UpscaleFreeCondition?,
    val unlimitedMode: UnlimitedModeConfig?,
)
