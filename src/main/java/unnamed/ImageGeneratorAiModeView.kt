/*
 * Models one AI image generation mode as a list item for a delegate-based adapter, carrying its
 * texts, amount limits, timing maps, badges, access level and many optional capability flags. The
 * adapter side keys items by id(), compares them through the value snapshot from content() and
 * uses payload() to spot a change that only flips selection. The same object is also Parcelable,
 * with writeToParcel and CREATOR hand-coded to one fixed field order. The two must be edited
 * together, since the reader takes values by position, not by name. styleState lives outside the
 * constructor and so outside equality, copy and parceling.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem.Payload
import com.daltarel.freepik.features.profile.presentation.model.ResourceContentAccess
import kotlinx.parcelize.parcelableCreator

/**
 * Being a data class, its equals, hashCode, toString and copy cover only the constructor
 * properties. Nullable flags such as smartPromptAllowed keep three states (null, true and false),
 * and the parcel code keeps that distinction with a presence marker.
 */
data class ImageGeneratorAiModeView(
    val name: String,
    val mode: String,
    val description: String,
    val info: String? = null,
    val features: List<String> = emptyList(),
    val defaultAmount: Int,
    val minAmount: Int = 1,
    val maxAmount: Int,
    val averageTime: Int,
    val expectedGenerationTimePerResolution: Map<String, Int>? = null,
    val expectedGenerationTimePerResolutionAndThinkingLevel: Map<String, Int>? = null,
    val expectedGenerationTimePerResolutionAndQuality: Map<String, Int>? = null,
    val forcedModifiers: List<String>? = null,
    val premium: Boolean = false,
    val premiumPlus: Boolean = false,
    val new: Boolean = false,
    val beta: Boolean = false,
    val isSelected: Boolean = false,
    val isViewVisible: Boolean = false,
    val familyName: String = "",
    val familyLogo: String? = null,
    val references: References? = null,
    val resourceAccess: ResourceContentAccess = ResourceContentAccess.LOCKED,
    val costDisplay: String? = null,
    val isUnlimitedBadge: Boolean = false,
    val unlimitedModeAllowed: Boolean? = null,
    val resolutions: List<String>? = null,
    val smartPromptAllowed: Boolean? = null,
    val smartPromptDefault: Boolean? = null,
    val defaultResolution: String? = null,
    val qualities: List<String>? = null,
    val defaultQuality: String? = null,
    val planLimits: Map<String, Int>? = null,
    val chips: List<ModelChip> = emptyList(),
    val effectsLimit: Int? = null,
    val colorPalette: ColorPaletteConfig? = null,
    val thinkingLevels: List<String>? = null,
    val defaultThinkingLevel: String? = null,
    val googleSearchAllowed: Boolean? = null,
    val googleSearchDefault: Boolean? = null,
    val variants: List<String>? = null,
    val defaultVariant: String? = null,
    val transparentBackgroundAllowed: Boolean? = null,
    val transparentBackgroundDefault: Boolean? = null,
    val seedAllowed: Boolean? = null,
    val promptMaxLength: Int? = null
) : DelegateAdapterItem, Parcelable {

    // Items are keyed by mode alone, so two items with the same mode but different names count as
    // the same item.
    override fun id(): Any = mode

    // The snapshot leaves out name, isViewVisible, references and every property declared after
    // chips (effectsLimit through promptMaxLength), so two items that differ only in those compare
    // equal here. It also renames new and beta to isNew and isBeta. A fresh object is built on
    // each call, so comparison rests on the hand-written equals of ImageGeneratorAiModeContent.
    override fun content(): Any = ImageGeneratorAiModeContent(
        mode = this.mode,
        description = this.description,
        info = this.info,
        features = this.features,
        defaultAmount = this.defaultAmount,
        minAmount = this.minAmount,
        maxAmount = this.maxAmount,
        averageTime = this.averageTime,
        expectedGenerationTimePerResolution = this.expectedGenerationTimePerResolution,
        expectedGenerationTimePerResolutionAndThinkingLevel = this.expectedGenerationTimePerResolutionAndThinkingLevel,
        expectedGenerationTimePerResolutionAndQuality = this.expectedGenerationTimePerResolutionAndQuality,
        forcedModifiers = this.forcedModifiers,
        premium = this.premium,
        premiumPlus = this.premiumPlus,
        isNew = this.new,
        isBeta = this.beta,
        isSelected = this.isSelected,
        familyName = this.familyName,
        familyLogo = this.familyLogo,
        resourceAccess = this.resourceAccess,
        costDisplay = this.costDisplay,
        isUnlimitedBadge = this.isUnlimitedBadge,
        unlimitedModeAllowed = this.unlimitedModeAllowed,
        resolutions = this.resolutions,
        smartPromptAllowed = this.smartPromptAllowed,
        smartPromptDefault = this.smartPromptDefault,
        defaultResolution = this.defaultResolution,
        qualities = this.qualities,
        defaultQuality = this.defaultQuality,
        planLimits = this.planLimits,
        chips = this.chips
    )

    // Gives a partial-update hint only for a pure selection toggle. Any other change, or a new
    // item of another type, yields Payload.EmptyPayload.
    override fun payload(newItem: Any): Payload {
        // A new item of any other type ends the check at once.
        val newModel = newItem as? ImageGeneratorAiModeView ?: return Payload.EmptyPayload
        return when {
            // Copying the new item with the old isSelected removes the one difference being
            // tested; if the two snapshots then match, selection was the only change in content.
            // Example: the old item has isSelected false and the new one true with the same
            // description, so the copy matches and ViewVisibilityPayload is returned; had the
            // description changed too, EmptyPayload would be returned. Because content skips name
            // and the later options, a selection flip together with a name change still counts as
            // selection only.
            newModel.isSelected != isSelected && newModel.copy(isSelected = isSelected).content() == content() ->
                ViewVisibilityPayload()
            else -> Payload.EmptyPayload
        }
    }

    // With name "Fast" the label reads "AiMode: Fast"; mode plays no part in it.
    override fun accessibilityLabel(): String = "AiMode: $name"

    // A plain class rather than a data class, so equality comes only from the equals and hashCode
    // below. Any field added here needs adding to both of them and to content(), or comparisons
    // will not see changes to it.
    class ImageGeneratorAiModeContent(
        val mode: String,
        val description: String,
        val info: String?,
        val features: List<String>,
        val defaultAmount: Int,
        val minAmount: Int,
        val maxAmount: Int,
        val averageTime: Int,
        val expectedGenerationTimePerResolution: Map<String, Int>?,
        val expectedGenerationTimePerResolutionAndThinkingLevel: Map<String, Int>?,
        val expectedGenerationTimePerResolutionAndQuality: Map<String, Int>?,
        val forcedModifiers: List<String>?,
        val premium: Boolean,
        val premiumPlus: Boolean,
        val isNew: Boolean,
        val isBeta: Boolean,
        val isSelected: Boolean,
        val familyName: String,
        val familyLogo: String?,
        val resourceAccess: ResourceContentAccess,
        val costDisplay: String?,
        val isUnlimitedBadge: Boolean,
        val unlimitedModeAllowed: Boolean?,
        val resolutions: List<String>?,
        val smartPromptAllowed: Boolean?,
        val smartPromptDefault: Boolean?,
        val defaultResolution: String?,
        val qualities: List<String>?,
        val defaultQuality: String?,
        val planLimits: Map<String, Int>?,
        val chips: List<ModelChip>
    ) {
        // All three generation time maps take part in equality and hashing.
        override fun equals(other: Any?): Boolean =
            other is ImageGeneratorAiModeContent &&
                other.mode == mode &&
                other.description == description &&
                other.info == info &&
                other.features == features &&
                other.defaultAmount == defaultAmount &&
                other.minAmount == minAmount &&
                other.maxAmount == maxAmount &&
                other.averageTime == averageTime &&
                other.expectedGenerationTimePerResolution == expectedGenerationTimePerResolution &&
                other.expectedGenerationTimePerResolutionAndThinkingLevel == expectedGenerationTimePerResolutionAndThinkingLevel &&
                other.expectedGenerationTimePerResolutionAndQuality == expectedGenerationTimePerResolutionAndQuality &&
                other.forcedModifiers == forcedModifiers &&
                other.premium == premium &&
                other.premiumPlus == premiumPlus &&
                other.isNew == isNew &&
                other.isBeta == isBeta &&
                other.isSelected == isSelected &&
                other.familyName == familyName &&
                other.familyLogo == familyLogo &&
                other.resourceAccess == resourceAccess &&
                other.costDisplay == costDisplay &&
                other.isUnlimitedBadge == isUnlimitedBadge &&
                other.unlimitedModeAllowed == unlimitedModeAllowed &&
                other.resolutions == resolutions &&
                other.smartPromptAllowed == smartPromptAllowed &&
                other.smartPromptDefault == smartPromptDefault &&
                other.defaultResolution == defaultResolution &&
                other.qualities == qualities &&
                other.defaultQuality == defaultQuality &&
                other.planLimits == planLimits &&
                other.chips == chips

        /**
         * Mirrors equals field for field, which gives equal snapshots equal hashes. Each step
         * multiplies the running value by 31 and adds the next field's hash; a null field adds 0,
         * and Int fields add their raw value. Example: if mode hashes to 5 and description to 7,
         * result is 31*5+7 = 162 before info is folded in. Overflow wraps around, as Int
         * arithmetic does.
         */
        override fun hashCode(): Int {
            // Starts from mode, which is never null and is also the value id() returns.
            var result = mode.hashCode()
            result = 31 * result + description.hashCode()
            result = 31 * result + (info?.hashCode() ?: 0)
            result = 31 * result + features.hashCode()
            result = 31 * result + defaultAmount
            result = 31 * result + minAmount
            result = 31 * result + maxAmount
            result = 31 * result + averageTime
            // A map's hash depends on its entries, not their order, so the same timings inserted
            // in a different order hash alike.
            result = 31 * result + (expectedGenerationTimePerResolution?.hashCode() ?: 0)
            result = 31 * result + (expectedGenerationTimePerResolutionAndThinkingLevel?.hashCode() ?: 0)
            result = 31 * result + (expectedGenerationTimePerResolutionAndQuality?.hashCode() ?: 0)
            result = 31 * result + (forcedModifiers?.hashCode() ?: 0)
            result = 31 * result + premium.hashCode()
            result = 31 * result + premiumPlus.hashCode()
            result = 31 * result + isNew.hashCode()
            result = 31 * result + isBeta.hashCode()
            result = 31 * result + isSelected.hashCode()
            result = 31 * result + familyName.hashCode()
            result = 31 * result + (familyLogo?.hashCode() ?: 0)
            result = 31 * result + resourceAccess.hashCode()
            result = 31 * result + (costDisplay?.hashCode() ?: 0)
            result = 31 * result + isUnlimitedBadge.hashCode()
            result = 31 * result + (unlimitedModeAllowed?.hashCode() ?: 0)
            result = 31 * result + (resolutions?.hashCode() ?: 0)
            result = 31 * result + (smartPromptAllowed?.hashCode() ?: 0)
            result = 31 * result + (smartPromptDefault?.hashCode() ?: 0)
            result = 31 * result + (defaultResolution?.hashCode() ?: 0)
            result = 31 * result + (qualities?.hashCode() ?: 0)
            result = 31 * result + (defaultQuality?.hashCode() ?: 0)
            result = 31 * result + (planLimits?.hashCode() ?: 0)
            result = 31 * result + chips.hashCode()
            return result
        }
    }

    // Marker with no state. payload() returns a fresh one each time only selection changes, so a
    // receiver can tell it apart only by its type.
    class ViewVisibilityPayload : Payload

    // Declared in the body, so it is left out of equals, hashCode, toString, copy and the parcel.
    // A copied or unparceled item always starts at DEFAULT and needs it set again.
    var styleState: StyleState = StyleState.DEFAULT

    /** How the row is drawn; only the plain look is known here. */
    enum class StyleState { DEFAULT }

    // Zero means the parcel holds no file descriptors.
    override fun describeContents(): Int = 0

    // Writes every constructor property in a fixed order that createFromParcel reads back in the
    // same order. Moving, adding or removing a write without the matching read shifts every value
    // after it. Non-null properties are written plainly, while nullable maps, Booleans, Ints and
    // nested objects are preceded by an int marker: 0 for null, or 1 followed by the value.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(mode)
        dest.writeString(description)
        dest.writeString(info)
        // writeStringList accepts null, but features is never null here, and the reader relies on
        // that with !!.
        dest.writeStringList(features)
        dest.writeInt(defaultAmount)
        dest.writeInt(minAmount)
        dest.writeInt(maxAmount)
        dest.writeInt(averageTime)
        // Map layout: a marker, the entry count, then key and value for each entry in the map's
        // iteration order. Example: {"a": 20} writes 1, 1, "a", 20, while null writes only 0.
        if (expectedGenerationTimePerResolution == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(expectedGenerationTimePerResolution.size)
            for ((k, v) in expectedGenerationTimePerResolution) {
                dest.writeString(k)
                dest.writeInt(v)
            }
        }
        if (expectedGenerationTimePerResolutionAndThinkingLevel == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(expectedGenerationTimePerResolutionAndThinkingLevel.size)
            for ((k, v) in expectedGenerationTimePerResolutionAndThinkingLevel) {
                dest.writeString(k)
                dest.writeInt(v)
            }
        }
        if (expectedGenerationTimePerResolutionAndQuality == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(expectedGenerationTimePerResolutionAndQuality.size)
            for ((k, v) in expectedGenerationTimePerResolutionAndQuality) {
                dest.writeString(k)
                dest.writeInt(v)
            }
        }
        // Nullable lists need no marker of their own, because createStringArrayList returns null
        // for a list that writeStringList wrote as null.
        dest.writeStringList(forcedModifiers)
        // Booleans go out as 1 or 0; the reader treats any nonzero int as true.
        dest.writeInt(if (premium) 1 else 0)
        dest.writeInt(if (premiumPlus) 1 else 0)
        dest.writeInt(if (new) 1 else 0)
        dest.writeInt(if (beta) 1 else 0)
        dest.writeInt(if (isSelected) 1 else 0)
        dest.writeInt(if (isViewVisible) 1 else 0)
        dest.writeString(familyName)
        dest.writeString(familyLogo)
        // references, and later colorPalette, write themselves after the marker. Their CREATORs
        // must read exactly what their writeToParcel wrote, or every value after them in this
        // parcel shifts.
        if (references == null) dest.writeInt(0) else { dest.writeInt(1); references.writeToParcel(dest, flags) }
        // No marker here because resourceAccess is non-null; the reader calls
        // ResourceContentAccess.CREATOR directly.
        resourceAccess.writeToParcel(dest, flags)
        dest.writeString(costDisplay)
        dest.writeInt(if (isUnlimitedBadge) 1 else 0)
        // A nullable Boolean takes two ints when set and one when null. Example: false writes 1,
        // 0; true writes 1, 1; null writes 0.
        if (unlimitedModeAllowed == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(if (unlimitedModeAllowed) 1 else 0) }
        dest.writeStringList(resolutions)
        if (smartPromptAllowed == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(if (smartPromptAllowed) 1 else 0) }
        if (smartPromptDefault == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(if (smartPromptDefault) 1 else 0) }
        dest.writeString(defaultResolution)
        dest.writeStringList(qualities)
        dest.writeString(defaultQuality)
        if (planLimits == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(planLimits.size)
            for ((k, v) in planLimits) {
                dest.writeString(k)
                dest.writeInt(v)
            }
        }
        // chips is non-null, so only its size goes first, then each chip in list order; an empty
        // list writes just 0.
        dest.writeInt(chips.size)
        for (chip in chips) {
            chip.writeToParcel(dest, flags)
        }
        // Nullable Ints follow the same marker pattern: 12 writes 1, 12, and null writes 0.
        if (effectsLimit == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(effectsLimit) }
        if (colorPalette == null) dest.writeInt(0) else { dest.writeInt(1); colorPalette.writeToParcel(dest, flags) }
        dest.writeStringList(thinkingLevels)
        dest.writeString(defaultThinkingLevel)
        if (googleSearchAllowed == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(if (googleSearchAllowed) 1 else 0) }
        if (googleSearchDefault == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(if (googleSearchDefault) 1 else 0) }
        dest.writeStringList(variants)
        dest.writeString(defaultVariant)
        if (transparentBackgroundAllowed == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(if (transparentBackgroundAllowed) 1 else 0) }
        if (transparentBackgroundDefault == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(if (transparentBackgroundDefault) 1 else 0) }
        if (seedAllowed == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(if (seedAllowed) 1 else 0) }
        // This is the last value written; anything appended after it must also be read after
        // promptMaxLength in createFromParcel.
        if (promptMaxLength == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(promptMaxLength) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImageGeneratorAiModeView> = object : Parcelable.Creator<ImageGeneratorAiModeView> {
            // Needed for the casts from LinkedHashMap<String?, Int> to Map<String, Int> below,
            // which are not checked at run time.
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(source: Parcel): ImageGeneratorAiModeView {
                // Non-null strings are asserted with !!, so a null read here throws
                // NullPointerException rather than producing an item with a missing value.
                val name = source.readString()!!
                val mode = source.readString()!!
                val description = source.readString()!!
                val info = source.readString()
                // Matches writeStringList(features); the list is built fresh from the parcel
                // bytes.
                val features = source.createStringArrayList()!!
                val defaultAmount = source.readInt()
                val minAmount = source.readInt()
                val maxAmount = source.readInt()
                val averageTime = source.readInt()
                val expectedGenerationTimePerResolution: Map<String, Int>?
                run {
                    // Reads the marker written before the map; 0 means the map was null and
                    // nothing more follows for it.
                    val present = source.readInt() != 0
                    if (!present) {
                        expectedGenerationTimePerResolution = null
                    } else {
                        // The entry count sizes the LinkedHashMap, which keeps entries in the
                        // order they were written.
                        val size = source.readInt()
                        val m = LinkedHashMap<String?, Int>(size)
                        var i = 0
                        while (i < size) {
                            // readString can return null, hence the String? key type of the map.
                            val k = source.readString()
                            val v = source.readInt()
                            m[k] = v
                            i++
                        }
                        // The cast only changes the static type; no key is checked for null.
                        expectedGenerationTimePerResolution =
                            m as Map<String, Int>
                    }
                }
                // Same layout and steps as the map above, read in the position where the writer
                // put it.
                val expectedGenerationTimePerResolutionAndThinkingLevel: Map<String, Int>?
                run {
                    val present = source.readInt() != 0
                    if (!present) {
                        expectedGenerationTimePerResolutionAndThinkingLevel = null
                    } else {
                        val size = source.readInt()
                        val m = LinkedHashMap<String?, Int>(size)
                        var i = 0
                        while (i < size) {
                            val k = source.readString()
                            val v = source.readInt()
                            m[k] = v
                            i++
                        }
                        expectedGenerationTimePerResolutionAndThinkingLevel =
                            m as Map<String, Int>
                    }
                }
                val expectedGenerationTimePerResolutionAndQuality: Map<String, Int>?
                run {
                    val present = source.readInt() != 0
                    if (!present) {
                        expectedGenerationTimePerResolutionAndQuality = null
                    } else {
                        val size = source.readInt()
                        val m = LinkedHashMap<String?, Int>(size)
                        var i = 0
                        while (i < size) {
                            val k = source.readString()
                            val v = source.readInt()
                            m[k] = v
                            i++
                        }
                        expectedGenerationTimePerResolutionAndQuality =
                            m as Map<String, Int>
                    }
                }
                // From here on, each read mirrors one write in writeToParcel, in the same order.
                val forcedModifiers = source.createStringArrayList()
                val premium = source.readInt() != 0
                val premiumPlus = source.readInt() != 0
                val new = source.readInt() != 0
                val beta = source.readInt() != 0
                val isSelected = source.readInt() != 0
                val isViewVisible = source.readInt() != 0
                val familyName = source.readString()!!
                val familyLogo = source.readString()
                // Reads the presence marker first; only a 1 lets References.CREATOR consume its
                // bytes.
                val references =
                    if (source.readInt() == 0) null else References.CREATOR.createFromParcel(source)
                val resourceAccess = ResourceContentAccess.CREATOR.createFromParcel(source)
                val costDisplay = source.readString()
                val isUnlimitedBadge = source.readInt() != 0
                // Two-step read for nullable Booleans: a 0 marker gives null without a second
                // read; otherwise the next int gives the value. Example: the ints 1, 0 give false.
                val unlimitedModeAllowed = if (source.readInt() == 0) null else (source.readInt() != 0)
                val resolutions = source.createStringArrayList()
                val smartPromptAllowed = if (source.readInt() == 0) null else (source.readInt() != 0)
                val smartPromptDefault = if (source.readInt() == 0) null else (source.readInt() != 0)
                val defaultResolution = source.readString()
                val qualities = source.createStringArrayList()
                val defaultQuality = source.readString()
                val planLimits: Map<String, Int>?
                run {
                    val present = source.readInt() != 0
                    if (!present) {
                        planLimits = null
                    } else {
                        val size = source.readInt()
                        val m = LinkedHashMap<String?, Int>(size)
                        var i = 0
                        while (i < size) {
                            val k = source.readString()
                            val v = source.readInt()
                            m[k] = v
                            i++
                        }
                        planLimits = m as Map<String, Int>
                    }
                }
                // No marker for chips: the count comes straight off the parcel and drives the
                // loop, so 0 yields an empty list.
                val chipsSize = source.readInt()
                val chips = ArrayList<ModelChip>(chipsSize)
                var idx = 0
                while (idx < chipsSize) {
                    // parcelableCreator returns ModelChip's Parcelable creator; each call reads
                    // one chip, in the order the chips were written.
                    chips.add(parcelableCreator<ModelChip>().createFromParcel(source))
                    idx++
                }
                // Nullable Ints use the same marker: the ints 1, 12 give 12, and a lone 0 gives
                // null.
                val effectsLimit = if (source.readInt() == 0) null else source.readInt()
                val colorPalette =
                    if (source.readInt() == 0) null else ColorPaletteConfig.CREATOR.createFromParcel(source)
                val thinkingLevels = source.createStringArrayList()
                val defaultThinkingLevel = source.readString()
                val googleSearchAllowed =
                    if (source.readInt() == 0) null else (source.readInt() != 0)
                val googleSearchDefault =
                    if (source.readInt() == 0) null else (source.readInt() != 0)
                val variants = source.createStringArrayList()
                val defaultVariant = source.readString()
                val transparentBackgroundAllowed =
                    if (source.readInt() == 0) null else (source.readInt() != 0)
                val transparentBackgroundDefault =
                    if (source.readInt() == 0) null else (source.readInt() != 0)
                val seedAllowed = if (source.readInt() == 0) null else (source.readInt() != 0)
                val promptMaxLength = if (source.readInt() == 0) null else source.readInt()
                // Named arguments keep this call independent of constructor parameter order; only
                // the read order above must match the writer.
                return ImageGeneratorAiModeView(
                    name = name,
                    mode = mode,
                    description = description,
                    info = info,
                    features = features,
                    defaultAmount = defaultAmount,
                    minAmount = minAmount,
                    maxAmount = maxAmount,
                    averageTime = averageTime,
                    expectedGenerationTimePerResolution = expectedGenerationTimePerResolution,
                    expectedGenerationTimePerResolutionAndThinkingLevel = expectedGenerationTimePerResolutionAndThinkingLevel,
                    expectedGenerationTimePerResolutionAndQuality = expectedGenerationTimePerResolutionAndQuality,
                    forcedModifiers = forcedModifiers,
                    premium = premium,
                    premiumPlus = premiumPlus,
                    new = new,
                    beta = beta,
                    isSelected = isSelected,
                    isViewVisible = isViewVisible,
                    familyName = familyName,
                    familyLogo = familyLogo,
                    references = references,
                    resourceAccess = resourceAccess,
                    costDisplay = costDisplay,
                    isUnlimitedBadge = isUnlimitedBadge,
                    unlimitedModeAllowed = unlimitedModeAllowed,
                    resolutions = resolutions,
                    smartPromptAllowed = smartPromptAllowed,
                    smartPromptDefault = smartPromptDefault,
                    defaultResolution = defaultResolution,
                    qualities = qualities,
                    defaultQuality = defaultQuality,
                    planLimits = planLimits,
                    chips = chips,
                    effectsLimit = effectsLimit,
                    colorPalette = colorPalette,
                    thinkingLevels = thinkingLevels,
                    defaultThinkingLevel = defaultThinkingLevel,
                    googleSearchAllowed = googleSearchAllowed,
                    googleSearchDefault = googleSearchDefault,
                    variants = variants,
                    defaultVariant = defaultVariant,
                    transparentBackgroundAllowed = transparentBackgroundAllowed,
                    transparentBackgroundDefault = transparentBackgroundDefault,
                    seedAllowed = seedAllowed,
                    promptMaxLength = promptMaxLength
                )
            }

            // Lets the framework allocate arrays of this type; every slot starts as null.
            override fun newArray(size: Int): Array<ImageGeneratorAiModeView?> = arrayOfNulls(size)
        }
    }
}
