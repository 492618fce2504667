/*
 * Turns a stored ImageOptionsState and ReferenceConstraints into a list of reference-type cards
 * and publishes it through a StateFlow together with the used count and the positive limit.
 * handleAction either replaces both inputs (OnStateUpdated) or copies one field of the stored
 * state and passes it to setUiState, and every branch ends in build(), which recomputes the whole
 * list. remainingFor reads the same stored state and the calculator's usedCount to give the room
 * left for one type. Constraints change only on OnStateUpdated, so field edits are rebuilt against
 * the last constraints received.
 */
package unnamed

import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.daltarel.freepik.features.lora.presentation.model.LoraView
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * The builder is used for its resources, which supply card strings, and for usedCount, which is
 * read both in remainingFor and when publishing.
 */
class ReferenceViewModel(
    private val builder: ReferenceCalculator,
) : BaseViewModel() {

    /**
     * Published snapshot: limit is null unless the metadata limit is positive, and isLimitVisible
     * is true exactly when limit is non-null.
     */
    data class UiState(
        val items: List<DelegateAdapterItem> = emptyList(),
        val currentCount: Int = 0,
        val limit: Int? = null,
        val isLimitVisible: Boolean = false
    )

    private val _uiState = MutableStateFlow(UiState())
    val uiStateFlow = _uiState.asStateFlow()

    /**
     * Input state that every build reads; it is separate from the published _uiState and is
     * overwritten by setUiState and OnStateUpdated.
     */
    private var uiState: ImageOptionsState = ImageOptionsState.DEFAULT
    private var constraints: ReferenceConstraints = ReferenceConstraints()

    /**
     * With no input metadata the answer is Int.MAX_VALUE; otherwise it is the smaller of the
     * per-type count and the overall headroom, where items of this type already present are added
     * back because they count toward the used total.
     */
    fun remainingFor(type: String): Int {
        val meta = uiState.inputMetadata ?: return Int.MAX_VALUE
        val restriction = meta.countFor(type)
            .takeIf { it > 0 } ?: Int.MAX_VALUE
        val total = meta.limit
            .takeIf { it != null && it > 0 } ?: Int.MAX_VALUE
        val currentTotal = builder.usedCount(uiState)
        // Items of the requested type already in the state: image uses the metadata image list,
        // style and brand_kit count 0 or 1, and unknown types count 0.
        val replaceable = when (type) {
            "image" -> meta.images?.size ?: 0
            "style" -> if (uiState.style == null) 0 else 1
            "character" -> uiState.characters.size
            "product" -> uiState.products.size
            "brand_kit" -> if (uiState.brandKit == null) 0 else 1
            else -> 0
        }
        // Example: limit 4, used 3, two characters, countFor 3 gives a headroom of 4 - 3 + 2 = 3,
        // so the result is 3; a negative headroom becomes 0.
        return restriction
            .coerceAtMost((total - currentTotal + replaceable).takeIf { it >= 0 } ?: 0)
    }

    fun handleAction(action: ReferenceAction) {
        when (action) {
            is ReferenceAction.OnStateUpdated -> {
                // The only branch that replaces constraints; it rebuilds directly instead of going
                // through setUiState.
                uiState = action.wrapper
                constraints = action.constraints
                build()
            }

            is ReferenceAction.OnStyleChanged -> {
                setUiState(
                    uiState.copy(
                        style = action.style
                    )
                )
            }

            is ReferenceAction.OnCharactersChanged -> {
                setUiState(
                    uiState.copy(
                        characters = action.characters
                    )
                )
            }

            is ReferenceAction.OnProductsChanged -> {
                setUiState(
                    uiState.copy(
                        products = action.products
                    )
                )
            }

            is ReferenceAction.OnNonCameraEffectsChanged -> {
                // Keeps the framing effects and replaces every other effect with the incoming
                // list, placing the framing ones first.
                val existingFraming = uiState.effects
                    ?.filter { it.category == "framing" } ?: emptyList()
                setUiState(
                    uiState.copy(
                        effects = existingFraming + action.effects
                    )
                )
            }

            is ReferenceAction.OnCameraEffectsChanged -> {
                // Mirror of the branch above: the incoming list replaces the framing group and is
                // placed ahead of the kept non-framing effects.
                val existingNonCamera = uiState.effects
                    ?.filter { it.category != "framing" } ?: emptyList()
                setUiState(
                    uiState.copy(
                        effects = action.effects + existingNonCamera
                    )
                )
            }

            is ReferenceAction.OnColorPaletteChanged -> {
                setUiState(
                    uiState.copy(
                        colorPalette = action.colorPalette
                    )
                )
            }

            is ReferenceAction.OnBrandKitChanged -> {
                // A non-null brand kit clears the style, while clearing the brand kit leaves the
                // current style in place.
                setUiState(
                    uiState.copy(
                        style = if (action.brandKit != null) null else uiState.style,
                        brandKit = action.brandKit,
                    )
                )
            }
        }
    }

    /**
     * Every state change, whether from an action or from a direct caller, triggers a full rebuild.
     */
    fun setUiState(uiState: ImageOptionsState) {
        this.uiState = uiState
        build()
    }

    /**
     * A usage message takes priority; otherwise the limit text appears only when the limit is
     * reached, else null.
     */
    private fun buildToastMessage(
        res: ResourceProvider,
        ao: ReferenceUsage?,
        isLimit: Boolean
    ): String? {
        return ao?.message
            ?: if (isLimit) res.getString(R.string.reached_references_limit) else null
    }

    private fun build() {
        val ui = uiState
        val con = constraints

        val res = builder.resources
        val meta = ui.inputMetadata
        val mode = ui.mode
        val flag = mode?.features ?: emptyList()
        val activeTypes = meta?.typeConfigs ?: emptyList()
        // Per-type usage entries keyed by the same type strings as the cards; a missing entry
        // means the card is shown and not forced by usage.
        val analysis = con.usages
        val isLimit = con.limitReached
        val style = ui.style
        val brandKit = ui.brandKit

        // True unless the mode is cinematic
        val isCinema =
            mode?.features?.contains("cinematographer") != true && mode?.mode != "cinematic"
        // isCinema is false when the features include cinematographer or the mode is cinematic,
        // and true when mode is null, so effects also need the effects feature.
        val isEffect = flag.contains("effects") && isCinema
        // An empty typeConfigs list means no per-type config, so the feature flag alone decides;
        // otherwise the metadata must also allow the type.
        val isCharacter = flag.any { it == "character-loras" || it == "loras" }
                && (activeTypes.isEmpty() || meta?.allows("character") == true)

        val isProduct = flag.any { it == "product-refs" || it == "products" }
                && (activeTypes.isEmpty() || meta?.allows("product") == true)

        // Style shows when style-refs is listed or when none of the four named ref features
        // appear; for example features ["effects"] still allow style if isCinema and the metadata
        // permit it.
        val isStyle = (flag.contains("style-refs")
                || flag.none { it == "style-refs" || it == "image-refs" || it == "character-loras" || it == "product-refs" })
                && isCinema
                && (activeTypes.isEmpty() || meta?.allows("style") == true)

        // Unlike the other types, structure needs a non-empty typeConfigs list that allows it.
        val isStructure = activeTypes.isNotEmpty() && meta?.allows("structure") == true

        val isColorPaletteEnabled = mode?.colorPalette?.enabled == true

        // Image additionally requires the metadata itself to be enabled; null metadata hides it.
        val isImageEnabled = meta?.enabled == true
                && (activeTypes.isEmpty() || meta.allows("image") == true)


        // Insertion order matters, because only the first three entries become FormEvent items
        // below.
        val rawItems = mutableListOf<ReferenceTypeItem>()

        if (isImageEnabled) {
            val ao = analysis["image"]
            // A hidden usage entry drops the card entirely rather than disabling it.
            if (ao == null || !ao.hidden) {
                // Because && binds tighter than ||, this is true when usage is locked, or when the
                // limit is reached and no images exist yet.
                val enabled = ao?.locked == true || isLimit && meta?.images.isNullOrEmpty()
                rawItems.add(
                    ReferenceTypeItem(
                        key = "image",
                        icon = R.drawable.ic_image,
                        title = res.getString(R.string.image),
                        selected = enabled,
                        enabled = false,
                        subtitle = buildToastMessage(res, ao, isLimit)
                    )
                )
            }
        }

        if (isStyle) {
            val ao = analysis["style"]
            if (ao == null || !ao.hidden) {
                // The enabled flag here is true when the style is locked or a brand kit with an id
                // is present.
                val styleLocked = ui.style?.isLocked == true
                val brandKitActive = brandKit?.id != null
                val enabled = styleLocked || brandKitActive
                val selected = ao?.locked == true || isLimit && style == null

                // Subtitle priority is usage message, then locked style, then active brand kit,
                // then limit; for example a locked style with the limit reached shows the
                // locked-styles text.
                val message = ao?.message
                    ?: if (styleLocked) res.getString(R.string.styles_locked_message) else null
                    ?: if (brandKitActive) res.getString(R.string.brand_kit_style_blocked) else null
                    ?: if (isLimit) res.getString(R.string.reached_references_limit) else null

                rawItems.add(
                    ReferenceTypeItem(
                        key = "style",
                        icon = R.drawable.ic_style,
                        title = res.getString(R.string.style),
                        selected = selected,
                        enabled = enabled,
                        subtitle = message
                    )
                )
            }
        }

        if (isCharacter) {
            val ao = analysis["character"]
            if (ao == null || !ao.hidden) {
                val enable = ao?.locked == true || isLimit && ui.characters.isEmpty()
                rawItems.add(
                    ReferenceTypeItem(
                        key = "character",
                        icon = R.drawable.ic_character,
                        title = res.getString(R.string.character),
                        enabled = false,
                        selected = enable,
                        subtitle = buildToastMessage(res, ao, isLimit)
                    )
                )
            }
        }

        if (isProduct) {
            val ao = analysis["product"]
            if (ao == null || !ao.hidden) {
                val enable = ao?.locked == true || isLimit && ui.products.isEmpty()
                rawItems.add(
                    ReferenceTypeItem(
                        key = "product",
                        icon = R.drawable.ic_elements,
                        title = res.getString(R.string.Objects),
                        enabled = false,
                        selected = enable,
                        subtitle = buildToastMessage(res, ao, isLimit)
                    )
                )
            }
        }

        if (isStructure) {
            val ao = analysis["structure"]
            if (ao == null || !ao.hidden) {
                // Structure has no content check, so reaching the limit alone sets it.
                val enable = ao?.locked == true || isLimit
                rawItems.add(
                    ReferenceTypeItem(
                        key = "structure",
                        icon = R.drawable.ic_structure,
                        title = res.getString(R.string.reference_type_structure),
                        enabled = false,
                        selected = enable,
                        subtitle = buildToastMessage(res, ao, isLimit)
                    )
                )
            }
        }

        if (isColorPaletteEnabled) {
            // Colour has no usage entry; it is flagged only when the limit is reached and no
            // palette is chosen.
            val enable = isLimit && ui.colorPalette == null
            rawItems.add(
                ReferenceTypeItem(
                    key = "color",
                    icon = R.drawable.ic_color,
                    title = res.getString(R.string.reference_type_color),
                    enabled = false,
                    selected = enable,
                    subtitle = if (isLimit) res.getString(R.string.reached_references_limit) else null
                )
            )
        }

        // The brand kit card exists only in this mode and ignores usage entries; isBlocked is true
        // when QualityPolicy rejects the current submode.
        if (mode?.mode == "magnific-one") {
            val isBlocked = mode.mode == "magnific-one" && !QualityPolicy.isSupported(
                quality = ui.submode,
                mode = mode.mode,
            )
            // A chosen style blocks the brand kit, matching OnBrandKitChanged, which clears the
            // style when a kit is set.
            val isStyleBlocked = style != null
            val isLimitBlocked = isLimit && brandKit == null
            rawItems.add(
                ReferenceTypeItem(
                    key = "brand_kit",
                    icon = R.drawable.ic_brand_kit,
                    title = res.getString(R.string.brand_kit),
                    enabled = isBlocked || isStyleBlocked,
                    selected = isLimitBlocked,
                    subtitle = when {
                        // Subtitle priority is draft quality, then style, then limit.
                        isBlocked -> res.getString(R.string.brand_kit_draft_locked)
                        isStyleBlocked -> res.getString(R.string.brand_kit_style_locked)
                        isLimit -> res.getString(R.string.reached_references_limit)
                        else -> null
                    }
                )
            )
        }

        // Effects are split into two cards by the framing category, the same split handleAction
        // uses when updating either group.
        if (isEffect) {
            val tabItems = ui.effects
            val effectActions = tabItems?.filter { it.category != "framing" }
            val cameraActions = tabItems?.filter { it.category == "framing" }

            // Any locked effect in the group sets enabled and the locked-effects subtitle, which
            // outranks the limit text.
            val effectIsChecked = effectActions?.any { it.isLocked } == true
            val effectSubtitle = when {
                effectIsChecked -> res.getString(R.string.effects_locked_message)
                isLimit -> res.getString(R.string.reached_references_limit)
                else -> null
            }
            rawItems.add(
                ReferenceTypeItem(
                    key = "effect",
                    icon = R.drawable.ic_effect,
                    title = res.getString(R.string.reference_type_effect),
                    selected = isLimit && effectActions.isNullOrEmpty(),
                    enabled = effectIsChecked,
                    subtitle = effectSubtitle
                )
            )

            // Same rule as the effect card, applied to the framing group only.
            val cameraIsChecked = cameraActions?.any { it.isLocked } == true
            val cameraSubtitle = when {
                cameraIsChecked -> res.getString(R.string.effects_locked_message)
                isLimit -> res.getString(R.string.reached_references_limit)
                else -> null
            }
            rawItems.add(
                ReferenceTypeItem(
                    key = "camera",
                    icon = R.drawable.ic_camera_16,
                    title = res.getString(R.string.tab_effects_camera),
                    selected = isLimit && cameraActions.isNullOrEmpty(),
                    enabled = cameraIsChecked,
                    subtitle = cameraSubtitle,
                )
            )
        }


        // The first three types become FormEvent items, the rest SearchResult2 items
        val items = rawItems.take(3).map {
            FormEvent(
                key = it.key,
                icon = it.icon,
                title = it.title,
                enabled = it.enabled,
                selected = it.selected,
                subtitle = it.subtitle
            )
        }


        // Order follows rawItems; with image, style, character and product present, only product
        // becomes a SearchResult2, and with three or fewer cards the second part is empty.
        val cards: List<DelegateAdapterItem> = items + rawItems.drop(3).map {
            SearchResult2(
                key = it.key,
                icon = it.icon,
                title = it.title,
                enabled = it.enabled,
                selected = it.selected,
                subtitle = it.subtitle,
            )
        }


        // A limit that is null, zero or negative is published as null, which also hides it.
        val count = builder.usedCount(uiState)
        val limit = uiState.inputMetadata?.limit?.takeIf { it > 0 }
        // Items are replaced wholesale on every build, never merged with the previous list.
        _uiState.update {
            it.copy(
                items = cards,
                currentCount = count,
                limit = limit,
                isLimitVisible = limit != null,
            )
        }
    }

    /**
     * Every action leads to a rebuild; only OnStateUpdated also carries new constraints.
     */
    sealed interface ReferenceAction {
        data class OnStateUpdated(
            val wrapper: ImageOptionsState,
            val constraints: ReferenceConstraints
        ) : ReferenceAction

        data class OnStyleChanged(
            val style: ItemEvent?
        ) : ReferenceAction

        data class OnCharactersChanged(
            val characters: List<LoraView>
        ) : ReferenceAction

        data class OnProductsChanged(
            val products: List<LoraView>
        ) : ReferenceAction

        data class OnNonCameraEffectsChanged(
            val effects: List<GeneratedElement>
        ) : ReferenceAction

        data class OnCameraEffectsChanged(
            val effects: List<GeneratedElement>
        ) : ReferenceAction

        /**
         * A null palette clears the selection, which re-arms the limit flag on the colour card.
         */
        data class OnColorPaletteChanged(
            val colorPalette: ColorItem?
        ) : ReferenceAction

        /**
         * Null removes the brand kit, and a non-null value also clears the style.
         */
        data class OnBrandKitChanged(
            val brandKit: BrandKitView?
        ) : ReferenceAction
    }
}
