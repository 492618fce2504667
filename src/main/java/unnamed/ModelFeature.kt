/*
 * Holds a fixed set of configuration values (counts, flags, option lists, maps and nested
 * parcelables) as read-only properties and moves them through an Android Parcel. writeToParcel
 * lays the properties down in declaration order, and ParcelCreator.createFromParcel reads them
 * back in that same order, so the two must always change together. A field added, dropped or
 * reordered on one side shifts every later read. equals, hashCode and toString work over the
 * constructor properties only, and the mutable state property is kept out of them and out of the
 * parcel. CREATOR exposes the creator under the static name Android looks up when unparceling.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

/**
 * For the parcel format the properties fall into three kinds. Non-null values are written bare,
 * such as name, mode, the Int amounts, isDefault, localization and aspectRatios. Nullable strings
 * and string lists rely on Parcel's own null encoding. Other nullable values get an explicit
 * presence flag. Changing a property's nullability therefore means changing how both writeToParcel
 * and createFromParcel handle it.
 */
class ModelFeature(
    val name: String,
    val mode: String,
    val features: List<String>,
    val defaultAmount: Int,
    val minAmount: Int,
    val maxAmount: Int,
    val averageTime: Int,
    val expectedGenerationTimePerResolution: Map<String, Int>?,
    val premium: Boolean?,
    val premiumPlus: Boolean?,
    val isNew: Boolean?,
    val featured: Boolean?,
    val deprecated: Boolean?,
    val highres: Boolean?,
    val beta: Boolean?,
    val visible: Boolean?,
    val supportsNegativePrompt: Boolean?,
    val isDefault: Boolean,
    val localization: TextLocalization,
    val forcedModifiers: List<String>?,
    val references: References?,
    val aspectRatios: List<AspectRatio>,
    val resolutions: List<String>?,
    val defaultResolution: String?,
    val qualities: List<String>?,
    val defaultQuality: String?,
    val credits: AiModelCredits?,
    val smartPromptAllowed: Boolean?,
    val smartPromptDefault: Boolean?,
    val promptMaxLength: Int?,
    val negativePromptMaxLength: Int?,
    val effectsLimit: Int?,
    val colorPalette: ColorPaletteConfig?,
    val planLimits: Map<String, Int>?,
    val unlimitedModeAllowed: Boolean?,
    val thinkingLevels: List<String>?,
    val defaultThinkingLevel: String?,
    val googleSearchAllowed: Boolean?,
    val googleSearchDefault: Boolean?,
    val variants: List<String>?,
    val defaultVariant: String?,
    val transparentBackgroundAllowed: Boolean?,
    val transparentBackgroundDefault: Boolean?,
    val seedAllowed: Boolean?,
    val status: String?,
    val disabled: Boolean?
) : Parcelable {
    // Returning 0 declares that the parcel carries no special objects such as file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        // Identical references skip to the true result below. Otherwise the other object must be a
        // ModelFeature whose every constructor property is equal, with lists and maps compared by
        // content. The mutable state is not compared, so two instances with different state still
        // count as equal.
        if (this !== other) {
            return other is ModelFeature && name == other.name && mode == other.mode && features == other.features && defaultAmount == other.defaultAmount && minAmount == other.minAmount && maxAmount == other.maxAmount && averageTime == other.averageTime && expectedGenerationTimePerResolution == other.expectedGenerationTimePerResolution && premium == other.premium && premiumPlus == other.premiumPlus && isNew == other.isNew && featured == other.featured && deprecated == other.deprecated && highres == other.highres && beta == other.beta && visible == other.visible && supportsNegativePrompt == other.supportsNegativePrompt && isDefault == other.isDefault && localization == other.localization && forcedModifiers == other.forcedModifiers && references == other.references && aspectRatios == other.aspectRatios && resolutions == other.resolutions && defaultResolution == other.defaultResolution && qualities == other.qualities && defaultQuality == other.defaultQuality && credits == other.credits && smartPromptAllowed == other.smartPromptAllowed && smartPromptDefault == other.smartPromptDefault && promptMaxLength == other.promptMaxLength && negativePromptMaxLength == other.negativePromptMaxLength && effectsLimit == other.effectsLimit && colorPalette == other.colorPalette && planLimits == other.planLimits && unlimitedModeAllowed == other.unlimitedModeAllowed && thinkingLevels == other.thinkingLevels && defaultThinkingLevel == other.defaultThinkingLevel && googleSearchAllowed == other.googleSearchAllowed && googleSearchDefault == other.googleSearchDefault && variants == other.variants && defaultVariant == other.defaultVariant && transparentBackgroundAllowed == other.transparentBackgroundAllowed && transparentBackgroundDefault == other.transparentBackgroundDefault && seedAllowed == other.seedAllowed && status == other.status && disabled == other.disabled
        }
        return true
    }

    override fun hashCode(): Int {
        // Folds in the same properties equals compares, in declaration order, using the
        // 31-multiplier scheme, so equal instances give equal hashes.
        var result = name.hashCode()

        result = 31 * result

        // Together with the line above this is 31 * result + mode hash, done in two steps. For
        // example, name hash 5 and mode hash 7 give 31 * 5 + 7 = 162.
        result += mode.hashCode()

        result = 31 * result + features.hashCode()

        // Int properties are added as their raw value, so a defaultAmount of 4 adds 4 after the
        // multiply.
        result = 31 * result + defaultAmount

        result = 31 * result + minAmount

        result = 31 * result + maxAmount

        result = 31 * result + averageTime

        // For a nullable receiver, Kotlin's hashCode yields 0 on null, which matches the explicit
        // ?: 0 form used for the Boolean flags.
        result = 31 * result + expectedGenerationTimePerResolution.hashCode()

        result = 31 * result + (premium?.hashCode() ?: 0)

        result = 31 * result + (premiumPlus?.hashCode() ?: 0)

        result = 31 * result + (isNew?.hashCode() ?: 0)

        result = 31 * result + (featured?.hashCode() ?: 0)

        result = 31 * result + (deprecated?.hashCode() ?: 0)

        result = 31 * result + (highres?.hashCode() ?: 0)

        result = 31 * result + (beta?.hashCode() ?: 0)

        result = 31 * result + (visible?.hashCode() ?: 0)

        result = 31 * result + (supportsNegativePrompt?.hashCode() ?: 0)

        // isDefault is non-null, so its Boolean hash is taken directly: true and false hash as
        // 1231 and 1237, as in java.lang.Boolean.
        result = 31 * result + isDefault.hashCode()

        result = 31 * result + localization.hashCode()

        result = 31 * result + forcedModifiers.hashCode()

        result = 31 * result + references.hashCode()

        result = 31 * result + aspectRatios.hashCode()

        result = 31 * result + resolutions.hashCode()

        result = 31 * result + defaultResolution.hashCode()

        result = 31 * result + qualities.hashCode()

        result = 31 * result + defaultQuality.hashCode()

        result = 31 * result + credits.hashCode()

        result = 31 * result + (smartPromptAllowed?.hashCode() ?: 0)

        result = 31 * result + (smartPromptDefault?.hashCode() ?: 0)

        result = 31 * result + promptMaxLength.hashCode()

        result = 31 * result + negativePromptMaxLength.hashCode()

        result = 31 * result + effectsLimit.hashCode()

        result = 31 * result + colorPalette.hashCode()

        result = 31 * result + planLimits.hashCode()

        result = 31 * result + (unlimitedModeAllowed?.hashCode() ?: 0)

        result = 31 * result + thinkingLevels.hashCode()

        result = 31 * result + defaultThinkingLevel.hashCode()

        result = 31 * result + (googleSearchAllowed?.hashCode() ?: 0)

        result = 31 * result + (googleSearchDefault?.hashCode() ?: 0)

        result = 31 * result + variants.hashCode()

        result = 31 * result + defaultVariant.hashCode()

        result = 31 * result + (transparentBackgroundAllowed?.hashCode() ?: 0)

        result = 31 * result + (transparentBackgroundDefault?.hashCode() ?: 0)

        result = 31 * result + (seedAllowed?.hashCode() ?: 0)

        result = 31 * result + (status?.hashCode() ?: 0)

        result = 31 * result + (disabled?.hashCode() ?: 0)

        // Multiplications wrap silently on Int overflow, which keeps the result deterministic for
        // equal inputs.
        return result
    }

    // Lists every constructor property in declaration order. The label for isNew is written as
    // new=, and the leading text is the literal shown here, not the class name. state is left out.
    override fun toString(): String = "ImageGeneratorMode(name=" + name + ", mode=" + mode + ", features=" + features + ", defaultAmount=" + defaultAmount + ", minAmount=" + minAmount + ", maxAmount=" + maxAmount + ", averageTime=" + averageTime + ", expectedGenerationTimePerResolution=" + expectedGenerationTimePerResolution + ", premium=" + premium + ", premiumPlus=" + premiumPlus + ", new=" + isNew + ", featured=" + featured + ", deprecated=" + deprecated + ", highres=" + highres + ", beta=" + beta + ", visible=" + visible + ", supportsNegativePrompt=" + supportsNegativePrompt + ", isDefault=" + isDefault + ", localization=" + localization + ", forcedModifiers=" + forcedModifiers + ", references=" + references + ", aspectRatios=" + aspectRatios + ", resolutions=" + resolutions + ", defaultResolution=" + defaultResolution + ", qualities=" + qualities + ", defaultQuality=" + defaultQuality + ", credits=" + credits + ", smartPromptAllowed=" + smartPromptAllowed + ", smartPromptDefault=" + smartPromptDefault + ", promptMaxLength=" + promptMaxLength + ", negativePromptMaxLength=" + negativePromptMaxLength + ", effectsLimit=" + effectsLimit + ", colorPalette=" + colorPalette + ", planLimits=" + planLimits + ", unlimitedModeAllowed=" + unlimitedModeAllowed + ", thinkingLevels=" + thinkingLevels + ", defaultThinkingLevel=" + defaultThinkingLevel + ", googleSearchAllowed=" + googleSearchAllowed + ", googleSearchDefault=" + googleSearchDefault + ", variants=" + variants + ", defaultVariant=" + defaultVariant + ", transparentBackgroundAllowed=" + transparentBackgroundAllowed + ", transparentBackgroundDefault=" + transparentBackgroundDefault + ", seedAllowed=" + seedAllowed + ", status=" + status + ", disabled=" + disabled + ")"

    // Mutable and kept apart from the value semantics: it starts at ModeConstraints.EMPTY and is
    // not part of equals, hashCode or toString. It is not written to the parcel, so an instance
    // rebuilt by createFromParcel starts again at ModeConstraints.EMPTY.
    var state: ModeConstraints = ModeConstraints.EMPTY

    // Nullable values are written with a leading presence flag (0 = null, 1 = present).
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // name and mode are non-null and are written without a flag; createFromParcel asserts them
        // back to non-null with !!.
        parcel.writeString(this.name)
        parcel.writeString(this.mode)
        // writeStringList records the list length and then each string, and createStringArrayList
        // reverses that on the read side.
        parcel.writeStringList(this.features)
        parcel.writeInt(this.defaultAmount)
        parcel.writeInt(this.minAmount)
        parcel.writeInt(this.maxAmount)
        parcel.writeInt(this.averageTime)
        // Map layout is the flag, then the entry count, then a key and value for each entry in the
        // map's iteration order. A two-entry map writes 1, 2, key1, value1, key2, value2, while
        // null writes only 0.
        if (this.expectedGenerationTimePerResolution == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            val times = this.expectedGenerationTimePerResolution
            parcel.writeInt(times.size)
            for ((resolution, time) in times) {
                parcel.writeString(resolution)
                parcel.writeInt(time)
            }
        }
        if (this.premium == null) {
            parcel.writeInt(0)
        } else {
            // A present flag costs two ints, presence then value: true writes 1, 1 and false
            // writes 1, 0, while null writes only 0.
            parcel.writeInt(1); parcel.writeInt(if (this.premium) 1 else 0)
        }
        if (this.premiumPlus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1); parcel.writeInt(if (this.premiumPlus) 1 else 0)
        }
        if (this.isNew == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1); parcel.writeInt(if (this.isNew) 1 else 0)
        }
        if (this.featured == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1); parcel.writeInt(if (this.featured) 1 else 0)
        }
        if (this.deprecated == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1); parcel.writeInt(if (this.deprecated) 1 else 0)
        }
        if (this.highres == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1); parcel.writeInt(if (this.highres) 1 else 0)
        }
        if (this.beta == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1); parcel.writeInt(if (this.beta) 1 else 0)
        }
        if (this.visible == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1); parcel.writeInt(if (this.visible) 1 else 0)
        }
        if (this.supportsNegativePrompt == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1); parcel.writeInt(if (this.supportsNegativePrompt) 1 else 0)
        }
        // isDefault is non-null, so it takes a single int with no presence flag.
        parcel.writeInt(if (this.isDefault) 1 else 0)
        // The non-null localization is written by its own writeToParcel with no presence flag and
        // read back through its creator, so its write and read must stay in step.
        this.localization.writeToParcel(parcel, flags)
        // Nullable string lists and strings get no explicit flag. Parcel's writeStringList and
        // writeString record null themselves, and the matching create and read calls return null
        // for it.
        parcel.writeStringList(this.forcedModifiers)
        // Nested parcelables use a presence flag followed by whatever their own writeToParcel
        // emits. A zero flag means nothing else is written for that property.
        if (this.references == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            this.references.writeToParcel(parcel, flags)
        }
        // Written as a count followed by each element in list order, with no null marker because
        // the list property is non-null. An empty list writes only 0.
        parcel.writeInt(this.aspectRatios.size)
        val iterator = this.aspectRatios.iterator()
        while (iterator.hasNext()) {
            (iterator.next() as AspectRatio).writeToParcel(parcel, flags)
        }
        parcel.writeStringList(this.resolutions)
        parcel.writeString(this.defaultResolution)
        parcel.writeStringList(this.qualities)
        parcel.writeString(this.defaultQuality)
        if (this.credits == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            this.credits.writeToParcel(parcel, flags)
        }
        if (this.smartPromptAllowed == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1); parcel.writeInt(if (this.smartPromptAllowed) 1 else 0)
        }
        if (this.smartPromptDefault == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1); parcel.writeInt(if (this.smartPromptDefault) 1 else 0)
        }
        if (this.promptMaxLength == null) {
            parcel.writeInt(0)
        } else {
            // Nullable Ints follow the same flag scheme: a promptMaxLength of 200 writes 1, 200,
            // and null writes 0.
            parcel.writeInt(1); parcel.writeInt(this.promptMaxLength)
        }
        if (this.negativePromptMaxLength == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1); parcel.writeInt(this.negativePromptMaxLength)
        }
        if (this.effectsLimit == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1); parcel.writeInt(this.effectsLimit)
        }
        if (this.colorPalette == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            this.colorPalette.writeToParcel(parcel, flags)
        }
        // planLimits uses the same flag, count and key-value layout as
        // expectedGenerationTimePerResolution.
        if (this.planLimits == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            val limits = this.planLimits
            parcel.writeInt(limits.size)
            for ((plan, limit) in limits) {
                parcel.writeString(plan)
                parcel.writeInt(limit)
            }
        }
        if (this.unlimitedModeAllowed == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1); parcel.writeInt(if (this.unlimitedModeAllowed) 1 else 0)
        }
        parcel.writeStringList(this.thinkingLevels)
        parcel.writeString(this.defaultThinkingLevel)
        if (this.googleSearchAllowed == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1); parcel.writeInt(if (this.googleSearchAllowed) 1 else 0)
        }
        if (this.googleSearchDefault == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1); parcel.writeInt(if (this.googleSearchDefault) 1 else 0)
        }
        parcel.writeStringList(this.variants)
        parcel.writeString(this.defaultVariant)
        if (this.transparentBackgroundAllowed == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1); parcel.writeInt(if (this.transparentBackgroundAllowed) 1 else 0)
        }
        if (this.transparentBackgroundDefault == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1); parcel.writeInt(if (this.transparentBackgroundDefault) 1 else 0)
        }
        if (this.seedAllowed == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1); parcel.writeInt(if (this.seedAllowed) 1 else 0)
        }
        // status is a nullable String and, like the other strings, relies on writeString's own
        // null handling instead of a flag.
        parcel.writeString(this.status)
        if (this.disabled == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1); parcel.writeInt(if (this.disabled) 1 else 0)
        }
    }

    // Rebuilds an instance by reading back what writeToParcel wrote, strictly in the same order.
    // Each read consumes the next ints or strings, so one mismatch misaligns all later fields
    // rather than failing at that field.
    class ParcelCreator : Parcelable.Creator<ModelFeature> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): ModelFeature {
            // readString returns null only if null was written; the !! at construction turns that
            // case into a NullPointerException.
            val name = parcel.readString()
            val mode = parcel.readString()
            val features = parcel.createStringArrayList()
            val defaultAmount = parcel.readInt()
            val minAmount = parcel.readInt()
            val maxAmount = parcel.readInt()
            val averageTime = parcel.readInt()

            var expectedTimes: LinkedHashMap<String?, Int>? = null
            // The first int is the presence flag, and only when it is non-zero do the count and
            // the entries follow.
            if (parcel.readInt() != 0) {
                val timeCount = parcel.readInt()
                // Pre-sized with the count read above. LinkedHashMap keeps entries in the order
                // they are read, which is the order the writer iterated.
                val times = LinkedHashMap<String?, Int>(timeCount)
                var timeIndex = 0
                while (timeIndex != timeCount) {
                    // Keys come back typed as nullable strings. They are non-null when written
                    // from a Map<String, Int>, which the unchecked cast at construction depends
                    // on. A repeated key would overwrite the earlier value.
                    times.put(parcel.readString(), parcel.readInt())
                    timeIndex++
                }
                expectedTimes = times
            }
            // The presence int is read first. Only when it is non-zero is a second int read, and
            // any non-zero value becomes true. Evaluating the value before the flag would consume
            // the wrong int.
            val premium = if (parcel.readInt() == 0) null else parcel.readInt() != 0

            val premiumPlus = if (parcel.readInt() == 0) null else parcel.readInt() != 0

            val isNew = if (parcel.readInt() == 0) null else parcel.readInt() != 0

            val featured = if (parcel.readInt() == 0) null else parcel.readInt() != 0

            val deprecated = if (parcel.readInt() == 0) null else parcel.readInt() != 0

            val highres = if (parcel.readInt() == 0) null else parcel.readInt() != 0

            val beta = if (parcel.readInt() == 0) null else parcel.readInt() != 0

            val visible = if (parcel.readInt() == 0) null else parcel.readInt() != 0

            val supportsNegativePrompt = if (parcel.readInt() == 0) null else parcel.readInt() != 0

            // isDefault has no flag, so exactly one int is read.
            val isDefault = parcel.readInt() != 0
            // parcelableCreator looks up TextLocalization's CREATOR, which has to read exactly
            // what localization.writeToParcel wrote.
            val localization = parcelableCreator<TextLocalization>().createFromParcel(parcel)

            val forcedModifiers = parcel.createStringArrayList()

            // A zero flag means no nested data follows, so nothing more is read for references.
            val references = if (parcel.readInt() == 0) null else References.CREATOR.createFromParcel(parcel)

            // The count comes first, and a count of 0 leaves the list empty without reading
            // anything more. A negative count makes the ArrayList constructor below throw
            // IllegalArgumentException.
            val aspectRatioCount = parcel.readInt()
            val aspectRatios = ArrayList<AspectRatio>(aspectRatioCount)
            var aspectRatioIndex = 0
            while (aspectRatioIndex != aspectRatioCount) {
                // The loop ends once the index reaches the count read above.
                aspectRatios.add(AspectRatio.CREATOR.createFromParcel(parcel))
                aspectRatioIndex++
            }
            val resolutions = parcel.createStringArrayList()

            val defaultResolution = parcel.readString()

            val qualities = parcel.createStringArrayList()

            val defaultQuality = parcel.readString()

            // credits is read through parcelableCreator, while references and colorPalette use
            // their CREATOR fields directly. Each path must match what the corresponding
            // writeToParcel emitted.
            val credits = if (parcel.readInt() == 0) null else parcelableCreator<AiModelCredits>().createFromParcel(parcel)

            val smartPromptAllowed = if (parcel.readInt() == 0) null else parcel.readInt() != 0

            val smartPromptDefault = if (parcel.readInt() == 0) null else parcel.readInt() != 0

            // Nullable Ints return the second int unchanged when present, so 1, 200 reads back as
            // 200.
            val promptMaxLength = if (parcel.readInt() == 0) null else parcel.readInt()

            val negativePromptMaxLength = if (parcel.readInt() == 0) null else parcel.readInt()

            val effectsLimit = if (parcel.readInt() == 0) null else parcel.readInt()

            val colorPalette = if (parcel.readInt() == 0) null else ColorPaletteConfig.CREATOR.createFromParcel(parcel)

            // Same flag, count and key-value layout as the expected-times map above.
            var planLimits: LinkedHashMap<String?, Int>? = null
            if (parcel.readInt() != 0) {
                val limitCount = parcel.readInt()
                val limits = LinkedHashMap<String?, Int>(limitCount)
                var limitIndex = 0
                while (limitIndex != limitCount) {
                    limits.put(parcel.readString(), parcel.readInt())
                    limitIndex++
                }
                planLimits = limits
            }

            val unlimitedModeAllowed = if (parcel.readInt() == 0) null else parcel.readInt() != 0

            val thinkingLevels = parcel.createStringArrayList()

            val defaultThinkingLevel = parcel.readString()

            val googleSearchAllowed = if (parcel.readInt() == 0) null else parcel.readInt() != 0

            val googleSearchDefault = if (parcel.readInt() == 0) null else parcel.readInt() != 0

            val variants = parcel.createStringArrayList()

            val defaultVariant = parcel.readString()

            val transparentBackgroundAllowed = if (parcel.readInt() == 0) null else parcel.readInt() != 0

            val transparentBackgroundDefault = if (parcel.readInt() == 0) null else parcel.readInt() != 0

            val seedAllowed = if (parcel.readInt() == 0) null else parcel.readInt() != 0

            val status = parcel.readString()

            val disabled = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            // Arguments follow the constructor order. The two maps are cast without a check from
            // nullable-key maps to Map<String, Int>?, which holds as long as their keys were
            // written non-null.
            return ModelFeature(
                name!!, mode!!, features!!, defaultAmount, minAmount, maxAmount, averageTime,
                expectedTimes as Map<String, Int>?, premium, premiumPlus, isNew, featured, deprecated, highres, beta,
                visible, supportsNegativePrompt, isDefault, localization, forcedModifiers, references, aspectRatios,
                resolutions, defaultResolution, qualities, defaultQuality, credits, smartPromptAllowed,
                smartPromptDefault, promptMaxLength, negativePromptMaxLength, effectsLimit, colorPalette,
                planLimits as Map<String, Int>?, unlimitedModeAllowed, thinkingLevels, defaultThinkingLevel,
                googleSearchAllowed, googleSearchDefault, variants, defaultVariant, transparentBackgroundAllowed,
                transparentBackgroundDefault, seedAllowed, status, disabled
            )
        }

        /**
         * Returns an array of nulls of the requested size, as Parcelable.Creator requires for
         * reading arrays of this type.
         */
        override fun newArray(size: Int): Array<ModelFeature?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @kotlin.jvm.JvmField
        val CREATOR: Parcelable.Creator<ModelFeature> = ParcelCreator()
    }
}
