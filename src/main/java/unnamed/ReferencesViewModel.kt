/*
 * Keeps a working generator wrapper and the current reference constraints, applies edit events to
 * them, and after every change rebuilds the reference-type rows published through a StateFlow.
 * onEvent either replaces both wrapper and constraints or copies the wrapper with one field
 * changed, and each path ends in rebuildUiState. That rebuild decides which reference types are
 * visible from the mode features and the enabled type list, applies per-type overrides and the
 * shared limit flag, then splits the rows into featured and normal adapter items. remainingFor
 * reads the same wrapper to work out how many references of one type the selection may hold.
 */
package unnamed

import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.daltarel.freepik.features.lora.presentation.model.LoraView
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/** Holds the reference section models and their visible state. */
class ReferencesViewModel(
    private val reducerState: StateReferences
) : BaseViewModel() {

    /**
     * Starts as the default UiState with no items, a count of 0 and no limit; it is written only
     * inside rebuildUiState.
     */
    private val stateFlow = MutableStateFlow(UiState())
    val uiStateFlow: StateFlow<UiState> = stateFlow.asStateFlow()

    /**
     * Working copy that each event replaces through copy; observers never see it directly, only
     * the rows and counts rebuildUiState derives from it.
     */
    private var state: ImageGeneratorWrapperView = ImageGeneratorWrapperView.EMPTY

    /**
     * Replaced only by OnStateUpdated; every other event rebuilds with the last constraints
     * received.
     */
    private var constraints: ReferenceConstraints = ReferenceConstraints()

    /**
     * Apart from OnStateUpdated, each event swaps a single wrapper field, and the two effect
     * events each swap one half of the effects list, split on the framing type.
     */
    sealed interface ReferenceEvent {
        data class OnStateUpdated(
            val wrapper: ImageGeneratorWrapperView,
            val constraints: ReferenceConstraints
        ) : ReferenceEvent
        data class OnStyleChanged(val style: GenerationSettings?) : ReferenceEvent
        data class OnCharactersChanged(val characters: List<LoraView>) : ReferenceEvent
        data class OnProductsChanged(val products: List<LoraView>) : ReferenceEvent
        data class OnColorPaletteChanged(val colorPalette: ColorPalette?) : ReferenceEvent
        data class OnNonCameraEffectsChanged(val effects: List<EffectView>) : ReferenceEvent
        data class OnCameraEffectsChanged(val effects: List<EffectView>) : ReferenceEvent
    }

    /**
     * items lists featured rows before normal rows; limit is null when the references limit is
     * missing or not positive, and isLimitVisible is true exactly when limit is non-null.
     */
    data class UiState(
        val items: List<DelegateAdapterItem> = emptyList(),
        val currentCount: Int = 0,
        val limit: Int? = null,
        val isLimitVisible: Boolean = false,
    )

    /**
     * Every branch ends in rebuildUiState, so UiState is recomputed and re-emitted after each
     * event, even one that leaves the wrapper unchanged.
     */
    fun onEvent(event: ReferenceEvent) {
        when (event) {
            is ReferenceEvent.OnStateUpdated -> {
                state = event.wrapper
                constraints = event.constraints
                rebuildUiState()
            }
            is ReferenceEvent.OnStyleChanged -> updateState(state.copy(style = event.style))
            is ReferenceEvent.OnCharactersChanged -> updateState(state.copy(characters = event.characters))
            is ReferenceEvent.OnProductsChanged -> updateState(state.copy(products = event.products))
            is ReferenceEvent.OnColorPaletteChanged -> updateState(
                state.copy(colorPalette = event.colorPalette)
            )
            is ReferenceEvent.OnNonCameraEffectsChanged -> {
                // Keeps the existing framing effects and replaces every other effect with the
                // incoming list, so camera choices survive; a null effects list counts as empty,
                // and camera effects end up first.
                val cameraEffects = state.effects.orEmpty().filter { it.type == "framing" }
                updateState(
                    state.copy(
                        effects = cameraEffects + event.effects
                    )
                )
            }
            is ReferenceEvent.OnCameraEffectsChanged -> {
                // Mirror of the branch above: incoming camera effects replace the old framing
                // ones, and existing non-framing effects are kept and appended after them.
                val nonCamera = state.effects.orEmpty().filter { it.type != "framing" }
                updateState(
                    state.copy(
                        effects = event.effects + nonCamera
                    )
                )
            }
        }
    }

    private fun updateState(newState: ImageGeneratorWrapperView) {
        state = newState
        rebuildUiState()
    }

    /**
     * Returns the largest count of this type the selection may hold: the smaller of the per-type
     * limit and the free total slots with this type's own current picks added back. Non-positive
     * limits count as unlimited, and with no references object the answer is Int.MAX_VALUE.
     * Example: total 5, selected 4 of which 2 are characters, character limit 3 gives min(3, 5 - 4
     * + 2) = 3.
     */
    fun remainingFor(type: String): Int {
        val refs = state.references ?: return Int.MAX_VALUE
        val perType = refs.findTypeLimit(type).takeIf { it > 0 } ?: Int.MAX_VALUE
        val total = refs.limit?.takeIf { it > 0 } ?: Int.MAX_VALUE
        val selected = StateReferences.countOf(state)
        // Types outside these four add nothing back, so they get only the free total slots, capped
        // by their own limit.
        val ours = when (type) {
            "image" -> state.references?.imagesTagged?.size ?: 0
            "style" -> if (state.style != null) 1 else 0
            "character" -> state.characters.size
            "product" -> state.products.size
            else -> 0
        }
        // coerceAtLeast stops the total side from going negative when more references are selected
        // than the total limit allows.
        return minOf(perType, (total - selected + ours).coerceAtLeast(0))
    }

    /**
     * Reads state and constraints into locals once, so the whole rebuild works from one consistent
     * snapshot.
     */
    private fun rebuildUiState() {
        val snapshot = state
        val limits = constraints
        val resources = reducerState.resources

        val enabledTypes = snapshot.references?.types.orEmpty()
        val aiModeFeatures = snapshot.aiMode?.features.orEmpty()
        // One flag shared by all types: when set, most rows are disabled if nothing of their type
        // is selected, and show the limit message unless an override message exists.
        val limitFeatures = limits.limitReached

        // Cinematic mode is reached through either the feature name or the mode name; it hides
        // both the style and effects rows.
        val cinematographerMode = "cinematographer" in aiModeFeatures || snapshot.aiMode?.mode == "cinematic"
        val loraFeatures = mutableListOf("character-loras", "loras")
        val productFeatures = mutableListOf("product-refs", "products")
        val feedAsFeatures = mutableListOf("style-refs", "image-refs", "character-loras", "product-refs")

        // Character and product rows need one of their feature names in the mode; an empty
        // enabled-types list applies no type filter, otherwise the type must be listed.
        val isCharacterVisible = aiModeFeatures.any { it in loraFeatures } && (enabledTypes.isEmpty() || snapshot.references?.hasType("character") == true)
        val isProductVisible = aiModeFeatures.any { it in productFeatures } && (enabledTypes.isEmpty() || snapshot.references?.hasType("product") == true)

        val isEffectsVisible = "effects" in aiModeFeatures && !cinematographerMode

        val isStyleEnabled = "style-refs" in aiModeFeatures
        // Style counts as fed in through another reference kind when style-refs is absent but
        // another feed-as feature is present, and then its row is hidden. Example: features loras
        // and image-refs give true, since image-refs is in the feed-as list.
        val isStyleFeedAs = !isStyleEnabled && aiModeFeatures.isNotEmpty() && aiModeFeatures.any { it in feedAsFeatures }
        val isStyleVisible = !isStyleFeedAs &&
                !cinematographerMode &&
                (enabledTypes.isEmpty() || snapshot.references?.hasType("style") == true)
        // Image appears only when references are allowed for the mode.
        val isImageVisible = snapshot.references?.allowed == true &&
                (enabledTypes.isEmpty() || snapshot.references?.hasType("image") == true)
        // Unlike the other types, structure shows only when enabled types are listed explicitly
        // and include it; an empty list hides it.
        val isStructureVisible = enabledTypes.isNotEmpty() && snapshot.references?.hasType("structure") == true
        val isColorVisible = snapshot.aiMode?.colorPalette?.allowed == true

        // Rows are appended in the fixed order image, style, character, product, structure, color,
        // effect, camera, and this order decides which rows become featured below.
        val entries = mutableListOf<StateReferences.Row>()

        if (isImageVisible) {
            // A usage override can hide the row entirely, force it disabled, or supply its own
            // message, which takes precedence over the limit text.
            val forcedState = limits.usages["image"]
            if (forcedState == null || !forcedState.hidden) {
                val forcedDisabled = forcedState?.disabled == true ||
                        (limitFeatures && snapshot.references?.imagesTagged.isNullOrEmpty())
                val text = forcedState?.disabledMessage
                    ?: if (limitFeatures) resources.getString(R.string.reached_references_limit) else null

                entries.add(
                    StateReferences.Row(
                        type = "image",
                        iconRes = R.drawable.ic_image,
                        label = resources.getString(R.string.image),
                        disabled = forcedDisabled,
                        locked = false,
                        disabledMessage = text,
                    )
                )
            }
        }

        if (isStyleVisible) {
            val forcedState = limits.usages["style"]
            if (forcedState == null || !forcedState.hidden) {
                // A locked style shows the locked message ahead of the limit text, but locking
                // alone does not set disabled.
                val locked = snapshot.style?.locked == true
                val forcedDisabled = forcedState?.disabled == true ||
                        (limitFeatures && snapshot.style == null)
                val text = forcedState?.disabledMessage
                    ?: if (locked) resources.getString(R.string.styles_locked_message)
                    else if (limitFeatures) resources.getString(R.string.reached_references_limit)
                    else null

                entries.add(
                    StateReferences.Row(
                        type = "style",
                        iconRes = R.drawable.ic_style,
                        label = resources.getString(R.string.style),
                        disabled = forcedDisabled,
                        locked = locked,
                        disabledMessage = text,
                    )
                )
            }
        }

        if (isCharacterVisible) {
            val forcedState = limits.usages["character"]
            if (forcedState == null || !forcedState.hidden) {
                val forcedDisabled = forcedState?.disabled == true ||
                        (limitFeatures && snapshot.characters.isEmpty())
                val text = forcedState?.disabledMessage
                    ?: if (limitFeatures) resources.getString(R.string.reached_references_limit) else null

                entries.add(
                    StateReferences.Row(
                        type = "character",
                        iconRes = R.drawable.ic_character,
                        label = resources.getString(R.string.character),
                        disabled = forcedDisabled,
                        locked = false,
                        disabledMessage = text,
                    )
                )
            }
        }

        if (isProductVisible) {
            val forcedState = limits.usages["product"]
            if (forcedState == null || !forcedState.hidden) {
                val forcedDisabled = forcedState?.disabled == true ||
                        (limitFeatures && snapshot.products.isEmpty())
                val text = forcedState?.disabledMessage
                    ?: if (limitFeatures) resources.getString(R.string.reached_references_limit) else null

                entries.add(
                    StateReferences.Row(
                        type = "product",
                        iconRes = R.drawable.ic_elements,
                        label = resources.getString(R.string.Objects),
                        disabled = forcedDisabled,
                        locked = false,
                        disabledMessage = text,
                    )
                )
            }
        }

        if (isStructureVisible) {
            val forcedState = limits.usages["structure"]
            if (forcedState == null || !forcedState.hidden) {
                // Structure has no selection check, so a reached limit always disables it.
                val forcedDisabled = forcedState?.disabled == true || limitFeatures
                val text = forcedState?.disabledMessage
                    ?: if (limitFeatures) resources.getString(R.string.reached_references_limit) else null

                entries.add(
                    StateReferences.Row(
                        type = "structure",
                        iconRes = R.drawable.ic_structure,
                        label = resources.getString(R.string.reference_type_structure),
                        disabled = forcedDisabled,
                        locked = false,
                        disabledMessage = text,
                    )
                )
            }
        }

        if (isColorVisible) {
            // The color row ignores usage overrides and depends only on the limit flag and whether
            // a palette is set.
            val forcedDisabled = limitFeatures && snapshot.colorPalette == null
            val text = if (limitFeatures) resources.getString(
                R.string.reached_references_limit
            ) else null

            entries.add(
                StateReferences.Row(
                    type = "color",
                    iconRes = R.drawable.ic_color,
                    label = resources.getString(R.string.reference_type_color),
                    disabled = forcedDisabled,
                    locked = false,
                    disabledMessage = text,
                )
            )
        }

        // Effects give two rows split on the framing type: non-framing effects make the effect row
        // and framing ones the camera row, each with its own lock, disabled state and message.
        if (isEffectsVisible) {
            val nonCamera = snapshot.effects.orEmpty().filter { it.type != "framing" }
            val camera = snapshot.effects.orEmpty().filter { it.type == "framing" }

            // Any locked effect in the group marks the row locked and switches its message to the
            // locked text, which wins over the limit text.
            val effectLock = nonCamera.any { it.isLocked }
            val effectsDisabled = limitFeatures && nonCamera.isEmpty()
            val commonText = if (effectLock) {
                resources.getString(R.string.effects_locked_message)
            } else if (limitFeatures) {
                resources.getString(R.string.reached_references_limit)
            } else {
                null
            }
            entries.add(
                StateReferences.Row(
                    type = "effect",
                    iconRes = R.drawable.ic_effect,
                    label = resources.getString(R.string.reference_type_effect),
                    disabled = effectsDisabled,
                    locked = effectLock,
                    disabledMessage = commonText,
                )
            )

            val cameraLock = camera.any { it.isLocked }
            val cameraDisabled = limitFeatures && camera.isEmpty()
            val cameraText = if (cameraLock) {
                resources.getString(R.string.effects_locked_message)
            } else if (limitFeatures) {
                resources.getString(R.string.reached_references_limit)
            } else {
                null
            }
            entries.add(
                StateReferences.Row(
                    type = "camera",
                    iconRes = R.drawable.ic_camera_16,
                    label = resources.getString(R.string.tab_effects_camera),
                    disabled = cameraDisabled,
                    locked = cameraLock,
                    disabledMessage = cameraText,
                )
            )
        }

        val items = mutableListOf<DelegateAdapterItem>()
        // The first three rows become featured items and the rest normal ones; with image, style,
        // character and product visible, product is the only normal item.
        entries.take(3).forEach { entry ->
            items.add(
                ReferenceTypeFeaturedView(
                    type = entry.type,
                    iconRes = entry.iconRes,
                    label = entry.label,
                    disabled = entry.disabled,
                    locked = entry.locked,
                    disabledMessage = entry.disabledMessage
                )
            )
        }
        entries.drop(3).forEach { entry ->
            items.add(
                ReferenceTypeNormalView(
                    type = entry.type,
                    iconRes = entry.iconRes,
                    label = entry.label,
                    disabled = entry.disabled,
                    locked = entry.locked,
                    disabledMessage = entry.disabledMessage,
                )
            )
        }

        // The limit is published only when positive, so a zero or missing limit hides the limit
        // indicator while the count is still reported.
        val currentCount = StateReferences.countOf(snapshot)
        val totalLimit = snapshot.references?.limit?.takeIf { it > 0 }
        stateFlow.update {
            it.copy(
                items = items,
                currentCount = currentCount,
                limit = totalLimit,
                isLimitVisible = totalLimit != null,
            )
        }
    }
}
