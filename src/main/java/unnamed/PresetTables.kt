/*
 * Holds built-in preset tables for creative and precision upscaling and resolves the final string
 * parameters for a request. resolvePresetParams gathers the active params as strings. It then asks
 * getPresetKey whether a preset applies, picks a valid preset name through getPresetOptions and
 * merges in that preset's values from getPresetValues. Entries in the supplied list take priority
 * over the built-in tables. A separate helper drops scale factors that would exceed a pixel limit.
 */
package unnamed

/** The upscaler's preset tables and the rules that pick a preset and its parameters. */
object PresetTables {
/**
 * Built-in creative preset values, used when the supplied list has no creative entries or no entry
 * with the requested name.
 */
val creativePresets: Map<String, Map<String, String>> = mapOf(
    "subtle" to mapOf(
        "creativity" to "-3",
        "resemblance" to "3",
        "hdr" to "0",
        "fractality" to "0"
    ),
    "vivid" to mapOf(
        "creativity" to "2",
        "resemblance" to "-1",
        "hdr" to "1",
        "fractality" to "0"
    ),
    "wild" to mapOf(
        "creativity" to "3",
        "resemblance" to "-1",
        "hdr" to "1",
        "fractality" to "-3"
    )
)

/**
 * Built-in precision preset values, used under the same fallback rules as the creative table.
 */
val precisionPresets: Map<String, Map<String, String>> = mapOf(
    "balanced" to mapOf(
        "sharpness" to "7",
        "grain" to "7",
        "ultra_detail" to "7"
    ),
    "portraits" to mapOf(
        "sharpness" to "12",
        "grain" to "7",
        "ultra_detail" to "9"
    ),
    "grainyAnalog" to mapOf(
        "sharpness" to "5",
        "grain" to "12",
        "ultra_detail" to "8"
    )
)

/**
 * Keeps declaration order, because mapOf preserves insertion order.
 */
val precisionPresetNames: List<String> = precisionPresets.keys.toList()

/**
 * Returns active params as strings. When a preset key applies and options exist, it adds the
 * chosen preset name and overlays that preset's values.
 */
fun resolvePresetParams(config: UpscaleConfig, list: List<PresetEntry>): Map<String, String> {
    val activeParams = LinkedHashMap<String, ParamSpec>()
    for (entry in config.params.entries) {
        val key = entry.key
        val value = entry.value
        // Inactive params are dropped before any conversion.
        if (value.isActive()) {
            activeParams.put(key, value)
        }
    }
    val pairs = ArrayList<Pair<String, String>>()
    for (entry in activeParams.entries) {
        val key = entry.key
        val value = entry.value
        // A list param contributes its default, and is skipped when that default is null.
        val pair = if (value is ParamSpec.ListSpec) {
            value.default?.let { Pair(key, it) }
        } else if (value is ParamSpec.Number) {
            val number = value.value
            // Whole numbers are written without a fractional part
            Pair(key, if (number % 1.0 == 0.0) number.toInt().toString() else number.toString())
        } else {
            // Flag params never produce an entry, and any other spec type throws.
            if (value !is ParamSpec.Flag) {
                throw NoWhenBranchMatchedException()
            }
            null
        }
        if (pair != null) {
            pairs.add(pair)
        }
    }
    val params = pairs.toMap()
    val presetKey = getPresetKey(config)
    if (presetKey != null) {
        val options = getPresetOptions(config, list, null)
        if (options.isNotEmpty()) {
            var selected = params.get(presetKey)
            // A missing, unknown, "custom" or "none" selection is discarded so that a real preset
            // is chosen instead.
            if (selected == null || !options.contains(selected) || selected == "custom" || selected == "none") {
                selected = null
            }
            if (selected == null) {
                val next = options.iterator()
                while (next.hasNext()) {
                    val candidate = next.next()
                    // The first "subtle" or "balanced" in option order wins. With options [vivid,
                    // subtle], subtle is picked.
                    if (candidate == "subtle" || candidate == "balanced") {
                        selected = candidate
                        break
                    }
                }

                if (selected == null) {
                    // Otherwise the first option is used. options is non-empty here, so first()
                    // cannot throw.
                    selected = options.first()
                }
            }
            // Preset values are added afterwards, so they overwrite user params that share the
            // same keys.
            val merged = params.plus(Pair(presetKey, selected))
            val presetValues = getPresetValues(config, list, selected)
            return if (presetValues != null) merged.plus(presetValues) else merged
        }
    }
    return params
}

// Keeps only scale factors for which every doubling step stays within the pixel limit
fun filterSizesWithinLimit(width: Int, height: Int, list: List<String>): List<String> {
    // A non-positive width or height returns the list unfiltered. Entries that do not parse to a
    // positive number are also kept.
    return if (width > 0 && height > 0) list.filter(
        { size: String ->
            val factor: Long? = size.replace("x", "", ignoreCase = true).toLongOrNull()
            if (factor != null && factor > 0) {
                // The step count is log2 of the factor, truncated, so 4 gives 2 steps and 3 gives
                // 1.
                val steps = (Math.log(factor.toDouble()) / Math.log(2.0)).toInt()
                var scaledWidth = width.toLong()
                var scaledHeight = height.toLong()
                var step = 0
                while (step < steps) {
                    // The area is checked before each doubling. For a 4000x4000 image, 2x checks
                    // only 16,000,000 and is kept. With 4x, the second step checks 64,000,000,
                    // which exceeds 25,300,000, so it is dropped.
                    if (scaledWidth * scaledHeight > 25300000L) {
                        return@filter false
                    }
                    scaledWidth *= 2
                    scaledHeight *= 2
                    step++
                }
            }
            true
        }
    ) else list
}

/**
 * True for precision mode on the magnific model (case-insensitive) when the "presets" param is
 * absent or inactive.
 */
fun isPrecisionPresetMode(config: UpscaleConfig): Boolean {
    if (config.mode == EnhanceMode.PRECISION && config.model.equals("magnific", true)) {
        val presets = config.params["presets"]
        if (presets == null || !presets.isActive()) {
            return true
        }
    }
    return false
}

/**
 * Creative magnific uses "imagination", precision preset mode uses "presets", and everything else
 * gets no preset.
 */
fun getPresetKey(config: UpscaleConfig): String? {
    return if (config.mode == EnhanceMode.CREATIVE && config.model.equals("magnific", true)) {
        "imagination"
    } else if (isPrecisionPresetMode(config)) {
        "presets"
    } else {
        null
    }
}

/**
 * Returns the names of supplied entries whose mode matches, or the built-in names for that mode if
 * none match. A given str that is not already present is appended.
 */
fun getPresetOptions(config: UpscaleConfig, list: List<PresetEntry>, str: String?): List<String> {
    val mode: EnhanceMode = config.mode
    if (getPresetKey(config) == null) {
        return emptyList()
    }
    val matching = ArrayList<PresetEntry>()
    val next = list.iterator()
    while (next.hasNext()) {
        val entry: PresetEntry = next.next()
        if (entry.mode == mode) {
            matching.add(entry)
        }
    }
    val names = ArrayList<String>(matching.size)
    for (entry in matching) {
        names.add(entry.name)
    }
    val options = if (names.isEmpty()) (if (mode == EnhanceMode.CREATIVE) creativePresets.keys.toList() else precisionPresets.keys.toList()) else names
    return if (str == null || options.contains(str)) options else options + str
}

/**
 * The first supplied entry with a matching mode and name supplies the effects. Otherwise the
 * built-in table for the mode is used, giving null for an unknown name.
 */
fun getPresetValues(config: UpscaleConfig, list: List<PresetEntry>, str: String): Map<String, String>? {
    val mode: EnhanceMode = config.mode
    val next = list.iterator()
    var match: PresetEntry? = null
    while (true) {
        if (next.hasNext()) {
            val it = next.next()
            if (it.mode == mode && it.name == str) {
                match = it
                break
            }
        } else {
            match = null
            break
        }
    }
    return if (match != null) {
        match.effects
    } else {
        (if (mode == EnhanceMode.CREATIVE) creativePresets else precisionPresets).get(str)
    }
}
}
