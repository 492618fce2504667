/*
 * Turns an AiFeatureScheme into a FeatureItem that describes a text-to-image feature. It returns
 * null when the scheme is unusable. The helper functions each read one entry of the scheme's
 * inputs map ("resolution", "numberOfImages" or "references"), normalise it and fall back to an
 * empty or default value. toFeatureConfig runs its guard checks first and then builds the item
 * from those helpers. The object holds no mutable state.
 */
package unnamed

import com.daltarel.freepik.framework.remote.pikaso.models.v2.AiFeatureScheme
import com.daltarel.freepik.framework.remote.pikaso.models.v2.toSafeInt
import com.daltarel.freepik.framework.remote.pikaso.models.v2.toUnlimitedModeConfig

object SchemeMapper {
    // Matches resolution values such as "2k" or "1.5k"
    private val resolutionPattern = Regex("^\\d+(\\.\\d+)?k$")

    /**
     * Returns the "resolution" input's default only when it is a String that matches the pattern
     * once lowercased. For example, "2K" becomes "2k", while "high" or a non-string default gives
     * null.
     */
    fun defaultResolution(scheme: AiFeatureScheme): String? {
        val resolution = scheme.inputs?.get("resolution")
        val value = resolution?.default_ as? String
        return value?.lowercase()?.takeIf { it.matches(resolutionPattern) }
    }

    /**
     * Returns 1 when the input is missing or when none of its values convert through toSafeInt.
     */
    fun defaultImageCount(scheme: AiFeatureScheme): Int {
        val values = scheme.inputs
            ?.get("numberOfImages")
            ?.values
            ?.mapNotNull { it.toSafeInt() }
            .orEmpty()

        // The first value that converts wins, so ["x", 4, 2] gives 4.
        return values.firstOrNull()
            ?: 1
    }

    fun resolutionOptions(scheme: AiFeatureScheme): List<String> {
        val values = scheme.inputs
            ?.get("resolution")
            ?.values
            .orEmpty()

        // Drops non-strings, lowercases the rest and keeps only pattern matches, in their original
        // order with duplicates kept. For example, ["2K", "4k", "auto"] gives ["2k", "4k"].
        return values.mapNotNull { (it as? String)?.lowercase() }
            .filter { it.matches(resolutionPattern) }
    }

    fun supportsImageReferences(scheme: AiFeatureScheme): Boolean {
        val types = scheme.inputs?.get("references")?.types ?: return false

        return types.any {
            // An allowed value of null counts as not allowed, so the image type must be explicitly
            // permitted.
            it.type == "image" && it.allowed == true
        }
    }

    fun toFeatureConfig(scheme: AiFeatureScheme): FeatureItem? {
        // Any failed check returns null. A null metadata.visible, status or disabled flag does not
        // reject the scheme, because only explicit values block it.
        val slug = scheme.slug?.takeIf { it.isNotBlank() } ?: return null
        if (scheme.tool != "text-to-image") return null
        if (scheme.metadata?.visible == false) return null
        if (scheme.status == "inactive") return null
        if (scheme.disabled == true) return null
        if (scheme.metadata?.disabledTool == true) return null
        // Schemes whose "references" input does not allow images are rejected here, before any
        // mapping work.
        if (!supportsImageReferences(scheme)) return null

        val featureName = scheme.metadata?.name
        // Aspect ratio options keep string values other than "auto". Supported reference types
        // keep only allowed, non-blank type names. maxTotalReferences stays null unless it
        // converts to a positive number.
        val item = FeatureItem(
            id = slug,
            name = featureName,
            defaultImageCount = defaultImageCount(scheme),
            resolutionOptions = resolutionOptions(scheme),
            defaultResolution = defaultResolution(scheme),
            aspectRatioOptions = scheme.inputs
                ?.get("aspectRatio")
                ?.values
                ?.filterIsInstance<String>()
                ?.filter { it != "auto" }
                .orEmpty(),
            aspectRatioSizePresets = scheme.inputs
                ?.get("aspectRatio")
                ?.dimensions
                ?.mapNotNull { (value, size) ->
                    val width = size.width.toSafeInt()?.takeIf { it > 0 } ?: return@mapNotNull null
                    // A preset is skipped when its width or height does not convert or is not
                    // positive. For example, a width of 0 drops that aspect ratio from the map.
                    val height = size.height.toSafeInt()?.takeIf { it > 0 } ?: return@mapNotNull null
                    value to EditImageSize(width = width, height = height)
                }
                ?.toMap()
                .orEmpty(),
            unlimitedModeConfig = scheme.toUnlimitedModeConfig(),
            isPremium = scheme.metadata?.premium == true,
            supportedReferenceTypes = scheme.inputs
                ?.get("references")
                ?.types
                ?.filter { it.allowed == true }
                ?.mapNotNull { it.type?.takeIf(String::isNotBlank) }
                ?.toSet()
                .orEmpty(),
            maxTotalReferences = scheme.inputs
                ?.get("references")
                ?.maxTotal
                ?.toSafeInt()
                ?.takeIf { it > 0 },
        )
        return item
    }
}
