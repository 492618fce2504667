/*
 * Turns loosely typed AI feature schemes into the app's video model description. Each scheme
 * carries an optional v1 metadata block and a map of named inputs. toModelDetails is the entry
 * point: for most sections it takes the v1 metadata value when present, then the matching entry
 * under inputs, then an empty, false or zero default. The other companion functions each convert
 * one section from raw lists and maps whose entries may be strings, numbers or nested maps, and
 * they drop entries they cannot read. The only shared data is the read-only ratio-to-preset table,
 * so the helpers can be called in any order.
 */
package unnamed

import com.daltarel.freepik.framework.remote.pikaso.models.v2.AiFeatureInputScheme
import com.daltarel.freepik.framework.remote.pikaso.models.v2.AiFeatureScheme
import com.daltarel.freepik.framework.remote.pikaso.models.v2.AiFeatureV1MultishotScheme
import com.daltarel.freepik.framework.remote.pikaso.models.v2.AiFeatureVariantGroupScheme
import com.daltarel.freepik.framework.remote.pikaso.models.v2.toSafeDouble
import com.daltarel.freepik.framework.remote.pikaso.models.v2.toSafeInt

// Model metadata parsing functions for Pikaso v2 AI feature schemes
class AspectRatioSpecs (
    val resourceProvider: ResourceProvider,
) {
    /**
     * Holds a named output size for one ratio key. The constructor takes Ints and keeps them as
     * Shorts, and every preset in the table below is at most 2560, well inside the Short range.
     * equals and hashCode both use name, width and height, so two presets with the same three
     * values are interchangeable as map keys.
     */
    class AspectRatioPreset(val name: String, width: Int, height: Int){
        val width: Short = width.toShort()
        val height: Short = height.toShort()

        /**
         * Identity is checked first as a shortcut, then the type, then all three fields.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AspectRatioPreset) return false
            return name == other.name && width == other.width && height == other.height
        }

        /**
         * Combines the three fields with the usual multiply-by-31 scheme, so it agrees with
         * equals.
         */
        override fun hashCode(): Int = (name.hashCode() * 31 + width.hashCode()) * 31 + height.hashCode()

        /**
         * Prints the name and both dimensions, with the dimensions shown as Shorts.
         */
        override fun toString(): String = "AspectRatioPresetDetails(name=$name, width=$width, height=$height)"
    }
    companion object{
        /**
         * Maps a ratio key such as "4:5" to its fallback name and size. parseAspectRatios reads it
         * when a raw entry lacks those fields. A key missing from this table leaves width and
         * height at 0 and the name empty, for example "2:3".
         */
        val aspectRatioPresets = mapOf(
            "1:1" to AspectRatioPreset("Square", 1024, 1024),
            "1:2" to AspectRatioPreset("Vertical", 704, 1408),
            "16:9" to AspectRatioPreset("Widescreen", 1920, 1080),
            "9:16" to AspectRatioPreset("Vertical Widescreen", 1080, 1920),
            "4:3" to AspectRatioPreset("Classic", 1024, 768),
            "3:4" to AspectRatioPreset("Portrait", 768, 1024),
            "21:9" to AspectRatioPreset("Ultrawide", 2560, 1080),
            "9:21" to AspectRatioPreset("Vertical Ultrawide", 1080, 2560),
            "5:4" to AspectRatioPreset("Horizontal Post", 1280, 1024),
            "4:5" to AspectRatioPreset("Social Post", 1024, 1280),
        )

        /**
         * Decides whether the end frame needs a start frame. The slot is read only when it is
         * present and explicitly allowed; otherwise the caller's fallback is returned. An explicit
         * requiresStartFrame wins. Next, a requiredWith list naming "startFrame" forces true.
         * Failing both, the fallback is returned. Example: an allowed slot with requiresStartFrame
         * null and requiredWith ["startFrame"] gives true, even if the fallback was false.
         */
        fun resolveRequiresStartFrame(item: ReferenceItem?, fallback: Boolean?): Boolean? {
            if (item == null || item.allowed != true) return fallback
            // Without a constraints block, the slot itself says nothing about start frames.
            val constraints = item.constraints
                ?: return fallback
            if (constraints.requiresStartFrame != null) return constraints.requiresStartFrame
            val requiredWith = constraints.requiredWith
            if (requiredWith != null && requiredWith.contains("startFrame")) return true
            return fallback
        }

        /**
         * Unlimited mode counts as enabled as soon as an "unlimitedMode" input exists, whatever
         * its contents. Params are copied from "unlimitedParams", and only a non-empty resolution
         * is kept. The result is null only when the mode input is missing and no params survive.
         * For example, params alone with a resolution give Unlimited(params, false).
         */
        fun toUnlimitedConfig(scheme: AiFeatureScheme): Unlimited? {
            val enabled = scheme.inputs?.get("unlimitedMode") != null
            val params = scheme.inputs?.get("unlimitedParams")?.let { rawParams ->
                buildMap {
                    rawParams.resolution?.takeIf { it.isNotEmpty() }?.let { put("resolution", it) }
                }
            } ?: emptyMap<String, Any>()
            // Returning null here lets the model report that no unlimited configuration exists,
            // rather than an empty one.
            if (!enabled && params.isEmpty()) return null
            return Unlimited(params, enabled)
        }

        /**
         * Picks the first non-blank candidate in this order: localization name, localization info,
         * v1 name, metadata name, and finally a title built from the slug. The slug is trimmed,
         * split on '-', and each word gets an upper-case first letter, so "fast-model" becomes
         * "Fast Model". If every candidate is null or blank, the result is the empty string.
         */
        private fun resolveLocalizedModelName(scheme: AiFeatureScheme): String {
            val localizationName = scheme.localization?.name
            val localizationInfo = scheme.localization?.info
            val v1Name = scheme.metadata?.v1?.name
            val metadataName = scheme.metadata?.name
            val slug = scheme.slug?.trim()?.takeIf { it.isNotEmpty() }
                ?.split('-')?.joinToString(" ") { word -> word.replaceFirstChar { it.uppercaseChar() } }

            return listOf(localizationName, localizationInfo, v1Name, metadataName, slug)
                .firstOrNull { !it.isNullOrBlank() }
                .orEmpty()
        }

        // ── Parsing functions ────────────────────────────────────────────

        fun parseAspectRatios(rawList: List<Any>): ArrayList<AspectRatio> {
            // Each raw entry becomes at most one AspectRatio. Entries of any type other than
            // String or Map are skipped silently. The output keeps the input order.
            val result = ArrayList<AspectRatio>()
            for (ar in rawList) {
                var aspectRatio: AspectRatio? = null;
                when(ar) {
                    is String -> {
                        // A bare string is treated as the ratio key. Name and size come only from
                        // the preset table, and only "16:9" is marked as default.
                        val preset = aspectRatioPresets[ar]
                        val aspectRatioString = ar;
                        // An unknown ratio gets id 0. This means several unknown ratios can share
                        // that id.
                        val id = AspectRatios2.ASPECT_RATIOS[aspectRatioString] ?: 0
                        // The arguments are positional. The width comes before the default flag,
                        // and the height comes after the name, the same as in the map branch
                        // below.
                        aspectRatio = AspectRatio(
                            id,
                            preset?.width?.toInt() ?: 0,
                            aspectRatioString == "16:9",
                            preset?.name ?: "",
                            preset?.height?.toInt() ?: 0,
                            aspectRatioString
                        )
                    }
                    is Map<*,*> -> {
                        // A map entry without a string "ratio" is dropped. Any other field the map
                        // does carry overrides the preset and table value.
                        val aspectRatioString = ar["ratio"] as? String;
                        if (aspectRatioString != null) {
                            val preset = aspectRatioPresets[aspectRatioString]
                            // Numeric fields accept any Number and are truncated to Int, so a
                            // width of 1024.7 becomes 1024. An explicit isDefault flag replaces
                            // the "16:9" rule.
                            aspectRatio = AspectRatio(
                                (ar["id"] as? Number)?.toInt() ?: AspectRatios2.ASPECT_RATIOS[aspectRatioString] ?: 0,
                                (ar["width"] as? Number)?.toInt() ?: preset?.width?.toInt() ?: 0,
                                ar["isDefault"] as? Boolean ?: (aspectRatioString == "16:9"),
                                ar["name"] as? String ?: preset?.name ?: "",
                                (ar["height"] as? Number)?.toInt() ?: preset?.height?.toInt() ?: 0,
                                aspectRatioString
                            )
                        }
                    }
                }
                if (aspectRatio != null) {
                    result.add(aspectRatio)
                }
            }
            return result
        }

        /**
         * Turns a camelCase key into a label. A space is inserted only where an upper-case letter
         * follows a lower-case one. The first character is upper-cased and every later character
         * lower-cased. Tracing "zoomIn": Z, o, o, m, then a space before I, which becomes i, then
         * n, giving "Zoom in". "PAN_LEFT" has no lower-to-upper change, so it gives "Pan_left".
         */
        fun toTitleCase(key: String): String {
            if (key.isEmpty()) return key
            // Reserves room for a few inserted spaces beyond the key length.
            val sb = StringBuilder(key.length + 4)
            for ((index, ch) in key.withIndex()) {
                if (index > 0 && ch.isUpperCase() && key[index - 1].isLowerCase()) sb.append(' ')
                sb.append(if (index == 0) ch.uppercaseChar() else ch.lowercaseChar())
            }
            return sb.toString()
        }

        /**
         * Reads camera motions from a list of bare keys or maps. Each motion's id is its 1-based
         * position in the raw list, counted before any entries are dropped. This keeps ids stable
         * but allows gaps. For example, ["zoomIn", 5, {"id":"pan"}] yields ids 1 and 3.
         */
        fun parseCameraMotions(rawList: List<Any>): ArrayList<CameraMotion2> {
            // A bare key gets a generated title and empty preview and video strings.
            fun parseString(entry: String, index: Int): CameraMotion2? {
                val key = entry
                return CameraMotion2(index, key, toTitleCase(key), "", "")
            }

            fun parseMap(map: Map<*, *>, index: Int): CameraMotion2? {
                // The "id" value is preferred over "key". If neither is a string, the entry is
                // dropped.
                val key = map["id"] as? String ?: map["key"] as? String
                val mediaObject = (map["media"] as? Map<*, *>)
                // The poster inside "media" wins over a top-level "preview", and the empty string
                // is used when both are missing.
                val preview =
                    mediaObject?.get("poster") as? String ?: map["preview"] as? String ?: ""
                val video = mediaObject?.get("videoSrc") as? String ?: ""
                return if (key == null) null else CameraMotion2(
                    index,
                    key,
                    map["name"] as? String ?: toTitleCase(key),
                    preview,
                    video
                )
            }

            // Dispatches on the entry's runtime type. Any other type is dropped.
            fun parseItem(entry: Any, index: Int): CameraMotion2? {
                return when (entry) {
                    is String -> parseString(entry, index)
                    is Map<*, *> -> parseMap(entry, index)
                    else -> null
                }
            }

            val result = ArrayList<CameraMotion2>()
            for ((index, entry) in rawList.withIndex()) {
                // index + 1 makes the ids 1-based.
                parseItem(entry, index + 1)?.let { result.add(it) }
            }

            return result
        }

        /**
         * Converts raw JSON values to Long. Numbers are truncated, so 2.9 becomes 2. Strings are
         * passed to FormattingHelper.parseLong. Every other type, and null, gives null.
         */
        fun Any?.toSafeLong(): Long? {
            return when (this) {
                is Number -> this.toLong()
                is String -> FormattingHelper.parseLong(this)
                else -> null
            }
        }

        /**
         * Reads the "min" and "max" entries of a raw map as the two bounds of a range.
         */
        fun Map<*, *>.toRange(): RangeConstraint {
            return RangeConstraint(this["min"].toSafeDouble(), this["max"].toSafeDouble())
        }

        /**
         * The v1 order wins over the plain metadata order. With neither, the result is the largest
         * Int, so in an ascending sort the model comes after every ordered one. This differs from
         * the DisplayOrder built in toModelDetails, which falls back to 0.
         */
        fun parseOrder(scheme: AiFeatureScheme): Int {
            val v1Order = scheme.metadata?.v1?.metadata?.order
            if (v1Order != null) {
                return v1Order
            }
            val metadataOrder = scheme.metadata?.order
            return metadataOrder ?: Int.MAX_VALUE
        }

        /**
         * Options with a null or blank feature are dropped. An option is primary only when its
         * flag is exactly true.
         */
        fun toVariantGroup(scheme: AiFeatureVariantGroupScheme): ModelVariantGroup? {
            val options = (scheme.values ?: emptyList()).mapNotNull { option ->
                val feature = option.feature?.takeIf { it.isNotBlank() }
                    ?: return@mapNotNull null
                VariantItem(
                    feature = feature,
                    label = option.label ?: "",
                    primary = option.primary == true
                )
            }
            // A group with fewer than two usable options gives nothing to choose between, so no
            // group is returned.
            if (options.size < 2) return null
            return ModelVariantGroup(
                key = scheme.key ?: "",
                values = ArrayList(options)
            )
        }

        /**
         * The resolved model name is stored as the info text. The description is the first
         * non-blank one of localization and metadata, or empty.
         */
        fun toLocalization(scheme: AiFeatureScheme): TextLocalization {
            val name = resolveLocalizedModelName(scheme)
            val description = sequenceOf(
                scheme.localization?.description,
                scheme.metadata?.description,
            ).firstOrNull { !it.isNullOrBlank() }
                .orEmpty()
            return TextLocalization(
                description = description,
                info = name,
            )
        }

        /**
         * Builds the multishot settings from the v1 block and the multishot input. Each field is
         * taken from the v1 block first and from the input second. The range bounds are converted
         * with toSafeDouble, and the limit uses the v1 Int directly or else converts the raw input
         * value. Missing flags become false and a missing limit becomes 0. Only
         * showShotModeSelector comes from the input alone.
         */
        fun toMultishot(
            multishotScheme: AiFeatureV1MultishotScheme?,
            multishotInputScheme: AiFeatureInputScheme?,
        ): RawMedia {
            // The v1 range is used whenever the v1 block has one, even if its bounds are empty.
            // The input range is read as a raw map.
            val durationRange = multishotScheme?.durationRange?.let { range ->
                RangeConstraint(range.min.toSafeDouble(), range.max.toSafeDouble())
            } ?: multishotInputScheme?.durationRange?.let { range ->
                RangeConstraint(range["min"].toSafeDouble(), range["max"].toSafeDouble())
            }
            val allowed = multishotScheme?.allowed ?: multishotInputScheme?.allowed ?: false
            val required =
                multishotScheme?.required ?: multishotInputScheme?.required ?: false
            val limit = multishotScheme?.limit ?: multishotInputScheme?.limit.toSafeInt() ?: 0
            // A range with neither bound is stored as null, not as an empty range.
            return RawMedia(
                allowed = allowed,
                required = required,
                limit = limit,
                durationRange = durationRange.takeIf { it?.min != null || it?.max != null },
                startFrame = multishotScheme?.startFrame ?: multishotInputScheme?.startFrame ?: false,
                showShotModeSelector = multishotInputScheme?.showShotModeSelector ?: false,
            )
        }

        /**
         * maxFileSize is multiplied by 1024, so 500 becomes 512000. The audio and video helpers
         * pass their size through unscaled.
         */
        fun toImageConstraints(scheme: AiFeatureInputScheme): ImageConstraints? {
            val maxFileSize = scheme.maxFileSize.toSafeLong()
                ?.let { it * 1024L }
            // Returns null when the input sets nothing. An empty formats list counts as unset.
            if (
                maxFileSize == null &&
                scheme.minWidth == null &&
                scheme.maxWidth == null &&
                scheme.minHeight == null &&
                scheme.maxHeight == null &&
                scheme.aspectRatioRange == null &&
                scheme.formats.isNullOrEmpty()
            ) {
                return null
            }
            // Size bounds are converted to Int with toSafeInt, and the aspect-ratio map becomes a
            // range.
            return ImageConstraints(
                maxFileSize = maxFileSize,
                minWidth = scheme.minWidth.toSafeInt(),
                maxWidth = scheme.maxWidth.toSafeInt(),
                minHeight = scheme.minHeight.toSafeInt(),
                maxHeight = scheme.maxHeight.toSafeInt(),
                aspectRatio = scheme.aspectRatioRange?.toRange(),
                formats = scheme.formats ?: emptyList(),
            )
        }

        /**
         * Returns null only when every field is absent. A required or requiresVisualReference flag
         * that is present but false still produces constraints.
         */
        fun toAudioConstraints(scheme: AiFeatureInputScheme): AudioConstraints? {
            if (
                scheme.required == null &&
                scheme.limit == null &&
                scheme.minAllowedSeconds == null &&
                scheme.maxAllowedSeconds == null &&
                scheme.maxRecommendedSeconds == null &&
                scheme.maxFileSize == null &&
                scheme.formats.isNullOrEmpty() &&
                scheme.requiresVisualReference == null
            ) {
                return null
            }
            // Both flags become true only when they are exactly true. Seconds are converted to
            // Int, but the file size is converted to Long.
            return AudioConstraints(
                required = scheme.required == true,
                limit = scheme.limit.toSafeInt(),
                minAllowedSeconds = scheme.minAllowedSeconds.toSafeInt(),
                maxRecommendedSeconds = scheme.maxRecommendedSeconds.toSafeInt(),
                maxAllowedSeconds = scheme.maxAllowedSeconds.toSafeInt(),
                maxFileSize = scheme.maxFileSize.toSafeLong(),
                formats = scheme.formats ?: emptyList(),
                requiresVisualReference = scheme.requiresVisualReference == true,
            )
        }

        /**
         * maxSize is preferred over maxFileSize. Either value is kept as given, without the
         * scaling used for images.
         */
        fun toVideoConstraints(scheme: AiFeatureInputScheme): VideoConstraints? {
            val rawMaxSize = scheme.maxSize.toSafeLong() ?: scheme.maxFileSize.toSafeLong()
            // Returns null when none of the listed fields is present.
            if (
                rawMaxSize == null &&
                scheme.minWidth == null &&
                scheme.maxWidth == null &&
                scheme.minHeight == null &&
                scheme.maxHeight == null &&
                scheme.minResolution == null &&
                scheme.maxResolution == null &&
                scheme.minDuration == null &&
                scheme.maxDuration == null &&
                scheme.totalPixels == null &&
                scheme.aspectRatioRange == null &&
                scheme.formats.isNullOrEmpty() &&
                scheme.minFps == null &&
                scheme.maxFps == null &&
                scheme.maxCount == null
            ) {
                return null
            }
            // Durations are converted to Long, pixel and frame bounds to Int, and totalPixels and
            // aspectRatioRange from min/max maps to ranges.
            return VideoConstraints(
                maxFileSize = rawMaxSize,
                maxCount = scheme.maxCount.toSafeInt(),
                minDuration = scheme.minDuration.toSafeLong(),
                maxDuration = scheme.maxDuration.toSafeLong(),
                maxDurationDelta = scheme.maxDurationDelta.toSafeLong(),
                minResolution = scheme.minResolution.toSafeInt(),
                maxResolution = scheme.maxResolution.toSafeInt(),
                minWidth = scheme.minWidth.toSafeInt(),
                maxWidth = scheme.maxWidth.toSafeInt(),
                minHeight = scheme.minHeight.toSafeInt(),
                maxHeight = scheme.maxHeight.toSafeInt(),
                minFps = scheme.minFps.toSafeInt(),
                maxFps = scheme.maxFps.toSafeInt(),
                totalPixels = scheme.totalPixels?.toRange(),
                aspectRatio = scheme.aspectRatioRange?.toRange(),
                formats = scheme.formats ?: emptyList(),
            )
        }

        /**
         * Maps an AiFeatureScheme to a VideoGenModel.
         * Returns null if neither the v1 id nor the slug is present.
         */
        fun toModelDetails(scheme: AiFeatureScheme, pikasoVideoId: String?): VideoGenModel? {
            // ── Core metadata ──
            val metadata = scheme.metadata?.v1
            // With neither a v1 id nor a slug the model has no identity, so the whole scheme is
            // skipped.
            val slug = metadata?.id ?: scheme.slug ?: return null
            // Provider, model and mode use the v1 value when it is non-null, even if empty.
            // Otherwise the top-level metadata value is used, with the empty string when absent.
            val provider = metadata?.api ?: scheme.metadata?.api.orEmpty()
            val providerModel = metadata?.model ?: scheme.metadata?.model.orEmpty()
            val providerMode = metadata?.mode ?: scheme.metadata?.mode.orEmpty()
            // The expected generation time comes from v1, then the top-level metadata, then the
            // outputs, and defaults to 0.
            val duration = metadata?.expectedGenerationTime
                ?: scheme.metadata?.expectedGenerationTime
                ?: scheme.outputs?.expectedGenerationTime ?: 0

            // ── Aspect ratios ──
            val aspectRatios = metadata?.aspectRatio?.let { parseAspectRatios(it) }?.takeIf { it.isNotEmpty() }
                ?: scheme.inputs?.get("aspectRatio")?.values?.let { parseAspectRatios(it) }
                ?: emptyList()

            // ── Style ──
            val styles = metadata?.style

            // ── Camera motion ──
            val cameraMotions = metadata?.cameraMotion?.let { parseCameraMotions(it) }?.takeIf { it.isNotEmpty() }
                ?: scheme.inputs?.get("cameraMotion")?.values?.let { parseCameraMotions(it) }
                ?: emptyList()

            // ── Duration ──
            val durations = metadata?.duration?.takeIf { it.isNotEmpty() }
                ?: scheme.inputs?.get("duration")?.values?.mapNotNull { it.toSafeInt() }
                ?: emptyList()

            // ── Resolution ──
            val resolutions = run {
                // Resolutions are read from both sources. When both have entries, the result is
                // the metadata order limited to values the inputs also list. If they share
                // nothing, the input list is used. For example, ["720p","1080p"] and
                // ["1080p","4k"] give ["1080p"], while ["720p"] and ["4k"] give ["4k"]. Non-string
                // input values are dropped.
                val fromMetadata = metadata?.resolution
                val fromInput = scheme.inputs?.get("resolution")?.values
                    ?.mapNotNull { it as? String }
                when {
                    fromMetadata.isNullOrEmpty() && fromInput.isNullOrEmpty() -> emptyList()
                    fromMetadata.isNullOrEmpty() -> fromInput.orEmpty()
                    fromInput.isNullOrEmpty() -> fromMetadata
                    else -> fromMetadata.filter { it in fromInput }.ifEmpty { fromInput }
                }
            }

            // ── References ──
            val references = scheme.inputs?.get("references")?.types?.filterNotNull()?.mapNotNull { ref ->
                val constraints = ref.constraints as? Map<*, *>
                // Each reference slot may carry a raw constraints map, parsed here into typed
                // constraints. When a slot has no map, its constraints are null. Many fields fall
                // back to the nested "imageConstraints" map.
                val videoReferenceConstraints = constraints?.let { slotConstraints ->
                    val imageConstraints = slotConstraints["imageConstraints"] as? Map<*, *>
                    // A "file.maxSize" value is kept as is. The fallback from
                    // imageConstraints.maxFileSize is multiplied by 1024, so 2048 becomes 2097152.
                    VideoReferenceConstraints(
                        file = (slotConstraints["file"] as? Map<*, *>)?.let { fileMap ->
                                FileConstraint(
                                    fileMap["maxSize"].toSafeLong()
                                )
                            }
                            ?: imageConstraints?.get("maxFileSize")?.toSafeLong()?.let { fileSize ->
                                FileConstraint(fileSize * 1024L)
                            },
                        count = (slotConstraints["count"] as? Map<*, *>)?.let { countMap ->
                            CountConstraint(
                                default = countMap["default"].toSafeInt(),
                                max = countMap["max"].toSafeInt(),
                                withAsset = (countMap["with"] as? Map<*, *>)
                                    ?.mapNotNull { (key, value) ->
                                        value.toSafeInt()?.let { key as String to it }
                                    }
                                    ?.toMap()
                                    ?: emptyMap(),
                            )
                        },
                        duration = (slotConstraints["duration"] as? Map<*, *>)?.let { durationMap ->
                            RangeConstraint(
                                min = durationMap["min"].toSafeDouble(),
                                max = durationMap["max"].toSafeDouble(),
                                maxDelta = durationMap["maxDelta"].toSafeLong()
                            )
                        },
                        height = (slotConstraints["height"] as? Map<*, *>)?.let {
                            // An explicit "height" map takes priority over the image constraint
                            // bounds.
                            RangeConstraint(it["min"].toSafeDouble(), it["max"].toSafeDouble())
                        } ?: run {
                            // The fallback range is built only when at least one image height
                            // bound is present.
                            val minHeight: Double? = imageConstraints?.get("minHeight").toSafeDouble()
                            val maxHeight: Double? = imageConstraints?.get("maxHeight").toSafeDouble()
                            if (minHeight != null || maxHeight != null) RangeConstraint(
                                min = minHeight,
                                max = maxHeight
                            ) else null
                        },
                        width = (slotConstraints["width"] as? Map<*, *>)?.let {
                            RangeConstraint(it["min"].toSafeDouble(), it["max"].toSafeDouble())
                        } ?: run {
                            // Width follows the same rule as height: at least one bound is needed
                            // for a range.
                            val minWidth: Double? = imageConstraints?.get("minWidth").toSafeDouble()
                            val maxWidth: Double? = imageConstraints?.get("maxWidth").toSafeDouble()
                            if (minWidth != null || maxWidth != null) RangeConstraint(
                                min = minWidth,
                                max = maxWidth
                            ) else null
                        },
                        aspectRatio = (slotConstraints["aspectRatio"] as? Map<*, *>)?.toRange(),
                        fps = (slotConstraints["fps"] as? Map<*, *>)?.toRange(),
                        formats = (slotConstraints["formats"] as? List<*>)?.mapNotNull { it as? String }.orEmpty(),
                        requiredWith = (slotConstraints["requiredWith"] as? List<*>)?.mapNotNull { it as? String }.orEmpty(),
                        requiresStartFrame = slotConstraints["requiresStartFrame"] as? Boolean,
                        prohibitedWith = (slotConstraints["prohibitedWith"] as? List<*>)?.mapNotNull { it as? String }.orEmpty(),
                        prohibitedIf = slotConstraints["prohibitedIf"] as? Map<String, Any?>
                    )
                }
                // A slot without a type is dropped. Missing flags become false, and missing text
                // and lists become empty.
                ReferenceItem(
                    type = ref.type ?: return@mapNotNull null,
                    assetType = ref.assetType ?: "",
                    allowed = ref.allowed ?: false,
                    required = ref.required ?: false,
                    limit = ref.limit.toSafeInt(),
                    constraints = videoReferenceConstraints,
                    requiredIf = ref.requiredIf,
                    prohibitedIf = ref.prohibitedIf,
                    prohibitedWith = ref.prohibitedWith ?: emptyList(),
                    name = ref.name.orEmpty(),
                    sources = ref.sources.orEmpty(),
                )
            } ?: emptyList()

            // Endpoint-frame reference items
            val startFrameItem = references.find { it.type == "startFrame" }
            // When several slots share a type, only the first of each frame type is used.
            val endFrameItem = references.find { it.type == "endFrame" }

            // ── Keyframes ──
            // V1 frame references provide endpoint-frame requirements.
            val kb: Keyframes? = metadata?.keyframes?.let { kf ->
                // V1 keyframes
                Keyframes(
                    start = kf.start?.let { KeyframeDetails(type = "image", allowed = it.allowed, required = it.required) },
                    end = kf.end?.let { kf ->
                        KeyframeDetails(
                            type = "image",
                            allowed = kf.allowed,
                            required = kf.required,
                            requiresStartFrame = resolveRequiresStartFrame(endFrameItem, kf.requiresStartFrame)
                        )
                    },
                )
            } ?: run {
                // Fallback: start/end frames from inputs.references
                if (startFrameItem != null || endFrameItem != null) {
                    // This path runs only when the model has no v1 keyframes. Each present frame
                    // slot is mapped to an image keyframe. The end frame's start-frame rule comes
                    // only from the slot, with no fallback.
                    Keyframes(
                        start = startFrameItem?.let {
                            // The allowed and required flags of the slot are copied unchanged.
                            KeyframeDetails(type = "image", allowed = it.allowed, required = it.required)
                        },
                        end = endFrameItem?.let {
                            // The end keyframe uses the same flags, plus the start-frame rule read
                            // from the slot with a null fallback.
                            KeyframeDetails(
                                type = "image",
                                allowed = it.allowed,
                                required = it.required,
                                requiresStartFrame = resolveRequiresStartFrame(it, null)
                            )
                        },
                    )
                } else null
            }

            // ── Product references ──
            // V1 metadata, when present, is authoritative.
            val productReferences = metadata?.references?.let { ref ->
                // V1 references → normalized product references (AiFeatureV1ReferencesScheme → References)
                References(
                    allowed = ref.allowed ?: false,
                    required = ref.required ?: false,
                    limit = ref.limit ?: 0,
                    limitWithVideo = ref.limitWithVideo ?: 0,
                    allowVideo = ref.allowVideo ?: false,
                )
            } ?: run {
                // Fallback: build product references from inputs.references
                val refGroups = references.filter { it.type == "reference" || it.type == "upload" }
                // When no reference or upload slot exists, the model has no product references at
                // all.
                if (refGroups.isEmpty()) null
                else {
                    // Image and video limits are taken from the first slot of each asset type.
                    val imageRef = refGroups.find { it.assetType == "image" }
                    val videoRef = refGroups.find { it.assetType == "video" }
                    // The model allows or requires references if any one slot does.
                    val anyAllowed: Boolean = refGroups.any { it.allowed }
                    val anyRequired: Boolean = refGroups.any { it.required }
                    // Without an image slot, the first reference or upload slot supplies the
                    // limit. For example, slots [upload/video limit 2] give limit 2 and
                    // limitWithVideo 2.
                    val imageLimit: Int = (imageRef ?: refGroups.first()).limit
                        ?: 0
                    // The video limit is 0 when no video slot exists.
                    val videoLimit: Int = videoRef?.limit ?: 0
                    References(
                        allowed = anyAllowed,
                        required = anyRequired,
                        limit = imageLimit,
                        limitWithVideo = videoLimit,
                        allowVideo = videoRef != null && videoRef.allowed == true,
                    )
                }
            }

            // ── Credits ──
            val credits = scheme.credits?.let {
                // A missing bound becomes 0, and the unlimited flag is true only when explicitly
                // true.
                CreditsRange(it.min ?: 0, it.max ?: 0, it.isUnlimited == true)
            }
            // All reference slots are attached as typed entries. If the product references are
            // null, the result is null and the slots are not used here.
            val referenceRequirements = withAdvancedReferences(
                productReferences, references,
            )

            // ── Limits key ──
            val limitsKey = metadata?.limitsKey
                ?: scheme.metadata?.limitsKey
                ?: ""

            // ── Thumbnail: v1.thumbnail → v1.logo → metadata.icon → pikasoVideoId → logo ──
            val thumbnail = listOf(
                metadata?.thumbnail,
                metadata?.logo,
                scheme.metadata?.icon,
                pikasoVideoId,
                scheme.logo,
            ).firstOrNull { !it.isNullOrBlank() }.orEmpty()

            // ── Preview ──
            val hasPreview = metadata?.presets?.any { it == "default" } == true

            // ── Localization ──
            val localization = toLocalization(scheme)

            // ── Sound effects ──
            val soundEffectsScheme = metadata?.soundEffects
            // withSoundEffects is only a fallback for the allowed flag. The required flag and the
            // limit come from the soundEffects block alone.
            val soundEffectsWithSoundEffects = metadata?.withSoundEffects
            val soundEffectAllowed = soundEffectsScheme?.allowed ?: soundEffectsWithSoundEffects ?: false
            val soundEffectRequired = soundEffectsScheme?.required ?: false
            // With no soundEffects block, the limit is 0.
            val soundEffectLimit = soundEffectsScheme?.limit ?: 0
            // Other RawMedia fields keep their defaults.
            val unconfiguredAudioRef = RawMedia(
                limit = soundEffectLimit,
                allowed = soundEffectAllowed,
                required = soundEffectRequired,
            )

            // ── Multishot ──
            val audioReferences = toMultishot(
                multishotScheme = metadata?.multishot,
                multishotInputScheme = scheme.inputs?.get("multishot")
            )

            // A missing base cost becomes 0.
            val costPerSecond: Int = (metadata?.baseCost) ?: 0
            // The prompt input's maxLength wins over the v1 maxPromptLength, the reverse of most
            // fields here.
            val maxPromptLength: Int? = scheme.inputs?.get("prompt")?.maxLength?.toSafeInt()
                ?: metadata?.maxPromptLength

            // ── Status flags ──
            val details = DisplayOrder(
                order = metadata?.metadata?.order ?: scheme.metadata?.order ?: 0,
                fps = metadata?.metadata?.fps ?: scheme.metadata?.fps ?: 0,
                beta = metadata?.metadata?.beta ?: scheme.metadata?.beta ?: false,
                new = metadata?.metadata?.new ?: scheme.metadata?.new ?: false,
                featured = metadata?.metadata?.featured ?: scheme.metadata?.featured ?: false,
                obsolete = scheme.metadata?.obsolete.let { value ->
                    (value is Boolean && value) || (value is String && value.isNotBlank())
                },
                voiceRecommendation = scheme.metadata?.let { scheme ->
                    scheme.agentRecommendation?.let { recommendation ->
                        VoiceRecommendation(
                            rank = recommendation.rank,
                            tier = recommendation.tier,
                            useCases = recommendation.useFor ?: emptyList(),
                            summary = recommendation.summary,
                        )
                    }
                },
                maxCombinedVideoReferencesDuration = scheme.metadata?.maxCombinedVideoReferencesDuration,
                maxCombinedAudioReferencesDuration = scheme.metadata?.maxCombinedAudioReferencesDuration,
                hasPersonDetection = scheme.metadata?.personDetection == true,
                audioSettings = scheme.metadata?.audioSettings ?: emptyList(),
                featuredBestFor = scheme.metadata?.featuredBestFor ?: emptyList(),
                usePromptFlags = scheme.metadata?.usePromptFlags == true,
                aspectRatioFromStartFrame = scheme.metadata?.aspectRatioFromStartFrame == true,
            )

            // ── Top-level input constraints ──
            val modelVideoConstraints = scheme.inputs?.get("videoConstraints")?.let { input_ ->
                toVideoConstraints(input_)
            } ?: metadata?.videoConstraints?.let { vc ->
                VideoConstraints(
                    maxFileSize = vc.maxSize,
                    maxCount = vc.maxCount,
                    minDuration = vc.minDuration,
                    maxDuration = vc.maxDuration,
                    maxDurationDelta = vc.maxDurationDelta,
                    minResolution = vc.minResolution,
                    maxResolution = vc.maxResolution,
                    minWidth = vc.minWidth,
                    maxWidth = vc.maxWidth,
                    minHeight = vc.minHeight,
                    maxHeight = vc.maxHeight,
                    minFps = vc.minFps,
                    maxFps = vc.maxFps,
                    totalPixels = null,
                    aspectRatio = null,
                    formats = emptyList(),
                )
            }

            // Image constraints have no v1 fallback. The result is null when the input is missing
            // or sets nothing.
            val modelImageConstraints = scheme.inputs?.get("imageConstraints")?.let { input_ ->
                toImageConstraints(input_)
            }

            // Audio constraints also come only from the inputs, with the same null rules.
            val modelAudioConstraints = scheme.inputs?.get("audioConstraints")?.let { input_ ->
                toAudioConstraints(input_)
            }

            // The result is null when allowed, required and maxVoices are all absent. Flags
            // present as false still produce a VoiceControl.
            val modelVoiceControl = scheme.inputs?.get("voiceControl")?.let { input_ ->
                if (input_.allowed == null && input_.required == null && input_.maxVoices == null) null else VoiceControl(
                    allowed = input_.allowed == true,
                    required = input_.required == true,
                    maxVoices = input_.maxVoices.toSafeInt(),
                )
            }

            // The pool exists only when "enabled" is present. Its types list is always left empty
            // here.
            val modelSharedReferencePool = scheme.inputs?.get("sharedReferencePool")?.let { pool ->
                if (pool.enabled == null) null else SharedReferencePool(
                    enabled = pool.enabled == true,
                    types = emptyList(),
                )
            }

            // This is null when neither unlimited input is configured.
            val unlimitedConfig = toUnlimitedConfig(scheme)

            // Input durations per resolution are converted to Int. Values that fail conversion are
            // dropped, then resolutions left with no durations are removed. If nothing remains,
            // the top-level metadata map is used instead. For example, {"720p":["5","x"],"4k":[]}
            // gives {"720p":[5]}.
            val durationByResolution = run {
                val fromInputs = scheme.inputs?.get("duration")?.valuesByResolution?.let { dbr ->
                    dbr.mapValues { (_, durations) ->
                        durations.mapNotNull { it.toSafeInt() }
                    }.filterValues { it.isNotEmpty() }
                        .takeIf { it.isNotEmpty() }
                }
                // This fallback is used as stored, without the Int conversion.
                fromInputs ?: scheme.metadata?.durationByResolution
            }

            // ── Top-level status/defaults ──
            val isDisabled = scheme.disabled == true ||
                    (scheme.status != null && scheme.status != "active")

            // The default values are copied unchanged. The result is null when the scheme has no
            // defaults block.
            val defaults = scheme.defaults?.let {
                VideoDefaults(
                    resolution = it.resolution,
                    aspectRatio = it.aspectRatio,
                    duration = it.duration,
                    soundEffects = it.soundEffects,
                )
            }

            // The model's own fields: slug is the id, the provider's api/model/mode, the
            // thumbnail as logo, the "default" preset flag as isDefault.
            return VideoGenModel(
                id = slug,
                api = provider,
                model = providerModel,
                mode = providerMode,
                limitsKey = limitsKey,
                logo = thumbnail,
                isDefault = hasPreview,
                expectedTime = duration,
                localization = localization,
                keyframes = kb,
                references = referenceRequirements,
                duration = durations,
                withSoundEffects = unconfiguredAudioRef,
                multiShot = audioReferences,
                baseCost = costPerSecond,
                creditsRange = credits,
                maxPromptLength = maxPromptLength,
                cameraMotion = cameraMotions,
                aspectRatio = aspectRatios,
                resolution = resolutions,
                metadata = details,
                style = styles,
                durationConfig = null,
                availableDurationRanges = emptyList(),
                videoConstraints = modelVideoConstraints,
                imageConstraints = modelImageConstraints,
                audioConstraints = modelAudioConstraints,
                voiceControl = modelVoiceControl,
                sharedReferencePool = modelSharedReferencePool,
                unlimited = unlimitedConfig,
                referenceTypes = references,
                durationByResolution = durationByResolution,
                isDisabled = isDisabled,
                defaults = defaults,
                slug = scheme.slug,
                variantGroup = scheme.metadata?.variantGroup?.let { toVariantGroup(it) },
                hiddenInSelector = scheme.metadata?.hiddenInSelector == true,
            )
        }

        /** The product references with every reference slot of the model as a typed entry. */
        private fun withAdvancedReferences(product: References?, slots: List<ReferenceItem>): References? =
            product?.copy(
                types = slots.map {
                    // An empty asset type gives an empty list, not a list holding "". A missing
                    // limit becomes 0.
                    ReferenceTypeConfig(it.type, it.allowed, it.required, it.limit ?: 0,
                        listOfNotNull(it.assetType.ifEmpty { null }), false, false)
                },
            )
    }
}
