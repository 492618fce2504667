package unnamed

/**
 * Editor-scoped Unlimited Mode state.
 *
 * - [config] — the `UnlimitedModeConfig`, or `null` when there is none.
 * - [offeredResolutions] — the resolutions on offer; empty by default.
 * - [selectedResolution] — the selected resolution, if any.
 */
data class EditorUnlimitedContext(
  val config: UnlimitedModeConfig?,
  val offeredResolutions: List<String>,
  val selectedResolution: String?,
) {
  // Secondary constructor for callers without offered resolutions; they default to empty.
  constructor(
    config: UnlimitedModeConfig?,
    selectedResolution: String? = null,
  ) : this(config, offeredResolutions = emptyList(), selectedResolution = selectedResolution)
}
