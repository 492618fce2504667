package unnamed

import android.net.Uri

class VideoGeneratorViewModel : BaseViewModel() {

    lateinit var state: GenerationState

    lateinit var chatMapper: ChatMapper

    lateinit var resources: AndroidResources
    lateinit var cache: ResultCache
    var firstPreviewUri: Uri? = null
    var endFrameUri: Uri? = null
    var autoModeActive = false
    var analyticsTracker2: MultishotSnapshot? = null
    data class SourceVideoInfo(
        val durationMs: Long,
        val width: Int,
        val height: Int
    )

    lateinit var buttonStatusJob: StatusJob

    lateinit var configHolder: ConfigHolder

    fun syncTrackSelection() {
        var current = configHolder.filter(state)
        // An unchanged filtered state returns before prepareVideoOptions runs.
        if (current == state) return

        val prevTrackId = state.params.model.modelId
        val currentTrackId = current.params.model.modelId

        if (currentTrackId != prevTrackId) {
            val allTracks = getCurrentItems()
            val selectedTrack = allTracks.find { it.id == currentTrackId }
            // If the new id is missing from the current items, the filtered model is kept as is.
            if (selectedTrack != null) {
                val matchedTrack = findTrackById(selectedTrack.id, null, allTracks)
                // Falls back to an empty model when the track can't be resolved
                val newAr = (if (matchedTrack != null) {
                    chatMapper.trackMapper.toTrackAr(matchedTrack, false)
                } else {
                    VideoTrackAr(0, "", "", 0, 0, 0, false)
                }).copy()
                current = current.copy(params = current.params.let {
                    it.copy(
                        model = newAr
                    )
                })
            }
        }

        state = current
        prepareVideoOptions()
    }

    // Caps the count by the advanced reference slots left while a reference image is set.
    fun limitByAdvancedReferences(desiredCount: Int, existingCount: Int): Int {
        val current = state
        val config = current.config
        val features = config.features
        var maxAllowed: Int? = null
        if (features != null && !config.isLocked()) {
            val referenceUri = current.params.referenceInput.reference?.image?.uri
            if (referenceUri != null) {
                maxAllowed = features.feature("advancedReferences")
                    ?.takeIf { it.enabled }
                    ?.limit
                    ?.takeIf { it > 0 }
            }
        }
        // Example: limit 4, existing 1, desired 5 gives 3; existing 5 gives 0. No reference image,
        // a locked config, or a disabled or non-positive limit leaves desiredCount unchanged.
        return if (maxAllowed != null) {
            (maxAllowed - existingCount).coerceAtLeast(0).coerceAtMost(desiredCount)
        } else desiredCount
    }

    fun applyPlayMode(mode: PromptPlayMode) {
        val params = state.params
        val generationMode = params.generationMode
        val (newParams, newSequenceState) = when (mode) {
            PromptPlayMode.BASIC -> {
                // Records whether multishot was on and the shot count, so SEQUENCE can restore
                // them after BASIC forces basic mode.
                val snapshot = MultishotSnapshot(generationMode == ShotMode.MULTISHOT, params.shotCount)
                val basicParams = if (generationMode == ShotMode.MULTISHOT) {
                    params.copy(generationMode = ShotMode.BASIC)
                } else {
                    params
                }
                basicParams to snapshot
            }

            PromptPlayMode.SEQUENCE -> {
                val snapshot = analyticsTracker2
                val basePlayParams = snapshot?.let {
                    // Multishot comes back only if it was on and shots still exist; without a
                    // snapshot, params stay unchanged.
                    val playParams = if (it.enabled && params.shotList.isNotEmpty()) {
                        params.copy(generationMode = ShotMode.MULTISHOT)
                    } else {
                        params
                    }
                    playParams.copy(shotCount = it.count)
                } ?: (params to null).first
                basePlayParams to null
            }
        }

        state = state.copy(params = newParams.copy(promptMode = mode))
        // SEQUENCE clears the snapshot, so it is restored at most once.
        analyticsTracker2 = newSequenceState
        autoModeActive = false
        resetState()
        updatePromptText()
    }
}
