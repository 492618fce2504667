/*
 * Builds request parameters for Magnific upscale modes and trims scale ratios that would grow an
 * image too large. resolvePresetKey decides whether a mode has a preset field at all, and under
 * which key. getPresetOptions and findPresetValues then use the PresetEntry list for the mode's
 * tab, falling back to the built-in maps below only when that list has nothing for the tab.
 * buildPresetParams chains these three: it takes the allowed input defaults, picks one preset id
 * and lays that preset's values over them.
 */
package unnamed

import kotlin.math.log2
import unnamed.InputControl.SelectControl
import unnamed.InputControl.SliderControl
import unnamed.InputControl.TextInputControl

object MagnificPresets {

    /**
     * Built-in creative presets, used only when no PresetEntry has the CREATIVE tab; values are
     * strings because they are merged into the string parameter map.
     */
    val creativePresets: Map<String, Map<String, String>> = mapOf(
        "subtle" to mapOf(
            "creativity" to "-3",
            "resemblance" to "3",
            "hdr" to "0",
            "fractality" to "0",
        ),

        "vivid" to mapOf(
            "creativity" to "2",
            "resemblance" to "-1",
            "hdr" to "1",
            "fractality" to "0",
        ),

        "wild" to mapOf(
            "creativity" to "3",
            "resemblance" to "-1",
            "hdr" to "1",
            "fractality" to "-3",
        ),
    )

    /**
     * Built-in presets for every tab other than CREATIVE, used when no PresetEntry matches that
     * tab.
     */
    val precisionPresets: Map<String, Map<String, String>> = mapOf(
        "balanced" to mapOf(
            "sharpness" to "7",
            "grain" to "7",
            "ultra_detail" to "7",
        ),

        "portraits" to mapOf(
            "sharpness" to "12",
            "grain" to "7",
            "ultra_detail" to "9",
        ),

        "grainyAnalog" to mapOf(
            "sharpness" to "5",
            "grain" to "12",
            "ultra_detail" to "8",
        ),
    )

    /**
     * Follows the insertion order of mapOf: balanced, portraits, grainyAnalog.
     */
    val precisionPresetKeys: List<String> = precisionPresets.keys.toList()

    /**
     * Builds API params from the defaults of the allowed inputs.
     *
     * When [mode] has a selectable preset field, adds the preset key
     * (e.g. "presets" or "imagination") with the chosen preset id and that preset's values.
     */
    fun buildPresetParams(
        mode: UpscaleMode,
        presets: List<PresetEntry>,
    ): Map<String, String> {
        // Only allowed inputs count, and text inputs are dropped by returning null from
        // mapNotNull, so they never get a default.
        val defaults = mode.inputs.filterValues { it.isAllowed() }.mapNotNull { (key, field) ->
            val value = when (field) {
                is SliderControl -> {
                    val d = field.defaultValue
                    // Whole-number slider defaults lose their ".0", so 7.0 becomes "7" while 0.5
                    // stays "0.5".
                    if (d % 1.0 == 0.0) d.toInt().toString() else d.toString()
                }

                is SelectControl -> field.defaultValue
                is TextInputControl -> return@mapNotNull null
            }
            key to value
        }.toMap()

        // A mode without a preset key gets the plain defaults.
        val presetKey = resolvePresetKey(mode) ?: return defaults

        // A null selectedId keeps extra ids from being appended to the options.
        val options = getPresetOptions(mode, presets, null)
        if (options.isEmpty()) return defaults

        // The mode's own default wins if it is a real option other than "custom" or "none";
        // otherwise the first of "subtle" or "balanced" in the list; otherwise the first option.
        // With the built-in creative options, a default of "none" gives "subtle".
        val selectedId = defaults[presetKey]
            ?.takeIf { it in options && it != "custom" && it != "none" }
            ?: options.firstOrNull { it == "subtle" || it == "balanced" }
            ?: options.first()

        // The preset values are put last, so they replace any default with the same key, e.g.
        // "creativity" becomes "-3" for "subtle".
        return buildMap {
            putAll(defaults)
            put(presetKey, selectedId)
            findPresetValues(mode, presets, selectedId)?.let { putAll(it) }
        }
    }

    fun filterByPixelLimit(
        ratios: List<String>,
        width: Int,
        height: Int,
    ): List<String> {
        // Without a known size, no ratio is removed.
        if (width <= 0 || height <= 0) return ratios

        // "4x" parses to 4 after trimming the x; ratios that don't parse, or are zero or negative,
        // are kept.
        return ratios.filter { ratio ->
            val key = ratio.trim('x', 'X').toLongOrNull() ?: return@filter true
            if (key <= 0) return@filter true

            // The number of doublings is floor(log2(ratio)), so "3x" gives 1 and "4x" gives 2. The
            // area is checked before each doubling: 3000x3000 with "4x" passes at 9,000,000,
            // doubles to 6000x6000, and fails at 36,000,000.
            var pow = log2(key.toDouble()).toInt()
            var upW = width.toLong()
            var upH = height.toLong()
            repeat(pow) {
                if (upW * upH > 25_300_000L) return@filter false
                upW *= 2L
                upH *= 2L
            }
            true
        }
    }

    /**
     * True when a Magnific precision mode has no allowed "presets" input — those need the selector.
     */
    fun isPrecisionWithoutPresets(mode: UpscaleMode): Boolean {
        if (mode.tab != EnhanceMode.PRECISION) return false
        if (!mode.slug.contains("magnific", ignoreCase = true)) return false

        // A missing "presets" input counts the same as one that isn't allowed.
        return mode.inputs["presets"]?.isAllowed() != true
    }

    fun resolvePresetKey(mode: UpscaleMode): String? {
        // Checked before the precision case, so a creative Magnific mode always uses
        // "imagination".
        if (mode.tab == EnhanceMode.CREATIVE && mode.slug.contains("magnific", ignoreCase = true)) {
            return "imagination"
        }

        if (isPrecisionWithoutPresets(mode)) {
            return "presets"
        }

        return null
    }

    fun getPresetOptions(
        mode: UpscaleMode,
        presets: List<PresetEntry>,
        selectedId: String?,
    ): List<String> {
        val tab = mode.tab
        // Only used as a gate: modes without a preset key have no options.
        resolvePresetKey(mode) ?: return emptyList()

        // Matching entries replace the built-in list as a whole; the two are never mixed.
        val fromList = presets
            .filter { it.mode == tab }
            .map { it.id }

        val options = fromList.ifEmpty {
            when (tab) {
                EnhanceMode.CREATIVE -> creativePresets.keys.toList()
                else -> precisionPresets.keys.toList()
            }
        }

        // A current selection missing from the list is kept at the end, e.g. "custom" added after
        // subtle, vivid and wild.
        if (selectedId != null && selectedId !in options) return options + selectedId

        return options
    }

    fun findPresetValues(
        mode: UpscaleMode,
        presets: List<PresetEntry>,
        selectedId: String,
    ): Map<String, String>? {
        val tab = mode.tab
        // An entry must match both the tab and the id; its params are returned as they are.
        val entry = presets.find { it.mode == tab && it.id == selectedId }
        if (entry != null) return entry.params

        // An id unknown to the built-in map, such as "custom", gives null, so the caller adds no
        // preset values.
        return when (tab) {
            EnhanceMode.CREATIVE -> creativePresets[selectedId]
            else -> precisionPresets[selectedId]
        }
    }
}
