/*
 * Holds one video generation model's settings as an immutable item that can be shown in a list and
 * passed through an Android Parcel. id() and content() expose the item's identity and a snapshot
 * of its visible fields; that snapshot covers only a subset of the properties. resolveConfig
 * merges one reference type's constraints with the model-wide image constraints, falling back
 * field by field. writeToParcel and ParcelCreator.createFromParcel share one positional wire
 * format: booleans are written as 0/1 ints, nullable objects get a 0/1 presence flag, and lists
 * and maps get a size prefix, so both sides must stay in the same order.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/**
 * The constructor has no defaults for maxPromptLength, metadata, style or durationConfig even
 * though they are nullable, so callers must pass them explicitly. The defaults for cellSection
 * ("") and ownerModeId (0) are what id() and the parcel format see when callers omit them.
 */
data class VideoGenModelView(
    val id: String,
    val name: String,
    val description: String,
    val logo: String,
    val api: String,
    val model: String,
    val mode: String,
    val limitsKey: String,
    val isDefault: Boolean,
    val expectedTime: Int,
    val resolution: List<String>,
    val withSoundEffects: RawMedia,
    val multiShot: RawMedia,
    val baseCost: Int,
    val creditsRange: CreditsRange? = null,
    val maxPromptLength: Int?,
    val duration: List<Int> = emptyList(),
    val isSelected: Boolean,
    val metadata: RawDimensions?,
    val style: List<String>?,
    val tags: List<ModelChip> = emptyList(),
    val durationConfig: DurationConfig?,
    val availableDurationRanges: List<DurationConfig> = emptyList(),
    val aspectRatio: List<AspectRatio2> = emptyList(),
    val keyframes: Keyframes? = null,
    val videoConstraints: VideoConstraints? = null,
    val imageConstraints: ImageConstraints? = null,
    val audioConstraints: AudioConstraints? = null,
    val voiceControl: VoiceControl? = null,
    val sharedReferencePool: SharedReferencePool? = null,
    val unlimited: Unlimited? = null,
    val referenceTypes: List<ReferenceItem> = emptyList(),
    val cameraMotion: List<CameraMotion2> = emptyList(),
    val durationByResolution: Map<String, List<Int>>? = null,
    val isDisabled: Boolean = false,
    val showUnlimitedBadge: Boolean = false,
    val slug: String? = null,
    val ownerModeId: Int = 0,
    val cellSection: String = "",
) : Parcelable, DelegateAdapterItem {
    // The id is prefixed only when a section is set. For example, cellSection "top" with id "m1"
    // gives "top:m1", while an empty section gives plain "m1". The same model placed in two
    // sections therefore yields two distinct ids.
    override fun id(): Any {
        val s = cellSection

        return if (s.isEmpty()) id else "$s:$id"
    }

    // The Content snapshot leaves out id, api, maxPromptLength, metadata, availableDurationRanges,
    // aspectRatio, all constraint objects, voiceControl, sharedReferencePool, unlimited,
    // referenceTypes, cameraMotion, durationByResolution, isDisabled, slug, ownerModeId and
    // cellSection. Two items that differ only in those fields produce equal content.
    override fun content(): Any = Content(
        name = name, description = description, logo = logo,
        model = model, mode = mode, limitsKey = limitsKey,
        isDefault = isDefault, expectedTime = expectedTime,
        resolution = resolution, withSoundEffects = withSoundEffects,
        multiShot = multiShot, baseCost = baseCost,
        creditsRange = creditsRange, duration = duration,
        isSelected = isSelected, style = style,
        tags = tags, durationConfig = durationConfig,
        keyframes = keyframes, showUnlimitedBadge = showUnlimitedBadge,
    )

    // Returns the reference type's own constraints unchanged (possibly null) when the model has no
    // imageConstraints. Otherwise it builds each field from the reference constraints first and
    // uses the model's image constraints only where the reference leaves a gap.
    fun resolveConfig(s: String): VideoReferenceConstraints? {
        val rt = findReferenceType(s)
        val base = rt?.constraints
        val ic = imageConstraints ?: return base

        // A base file constraint counts only if its maxSize is set. Otherwise ic.maxFileSize is
        // wrapped in a new FileConstraint, and the result is null when neither source has a size.
        val file = base?.file?.takeIf { it.maxSize != null } ?: ic.maxFileSize?.let { FileConstraint(maxSize = it) }
        // Width and height fall back to a range built from the image constraints' min/max. For
        // example, minWidth 300 with no maxWidth gives RangeConstraint(min = 300.0, max = null).
        val width = base?.width ?: creditsRangeOf(ic.minWidth, ic.maxWidth)
        val height = base?.height ?: creditsRangeOf(ic.minHeight, ic.maxHeight)
        val aspectRatio = base?.aspectRatio ?: ic.aspectRatio
        // An empty base format list is treated like a missing one, so the image constraints'
        // formats are used instead.
        val formats = base?.formats?.takeIf { it.isNotEmpty() } ?: ic.formats

        // Null only when neither source supplies anything and no reference meta exists. An empty
        // VideoReferenceConstraints is never returned on its own.
        if (file == null && width == null && height == null && aspectRatio == null && formats.isEmpty() && base == null) return null
        // count, duration, fps and the required/prohibited rules come only from the reference
        // meta. With no meta they take VideoReferenceConstraints defaults.
        val b = base ?: VideoReferenceConstraints()
        // Arguments are positional, so they must follow VideoReferenceConstraints's constructor parameter
        // order.
        return VideoReferenceConstraints(file, b.count, b.duration, height, width, aspectRatio, b.fps, formats, b.requiredWith, b.requiresStartFrame, b.prohibitedWith, b.prohibitedIf)
    }

    // Returns the first item whose type matches exactly, so with duplicate types the earlier entry
    // wins; it returns null for no match or an empty list.
    fun findReferenceType(s: String): ReferenceItem? = referenceTypes.find { it.type == s }

    // A plain class rather than a data class, so equals and hashCode are written by hand to
    // compare by value instead of identity.
    class Content(
        val name: String,
        val description: String,
        val logo: String,
        val model: String,
        val mode: String,
        val limitsKey: String,
        val isDefault: Boolean,
        val expectedTime: Int,
        val resolution: List<String>,
        val withSoundEffects: RawMedia,
        val multiShot: RawMedia,
        val baseCost: Int,
        val creditsRange: CreditsRange?,
        val duration: List<Int>,
        val isSelected: Boolean,
        val style: List<String>?,
        val tags: List<ModelChip>,
        val durationConfig: DurationConfig?,
        val keyframes: Keyframes?,
        val showUnlimitedBadge: Boolean,
    ) {
        /**
         * Compares every property with ==, so lists and nested objects are compared by their own
         * equals, element by element for lists. A field added to Content must be added here and in
         * hashCode.
         */
        override fun equals(other: Any?): Boolean =
            other is Content && name == other.name && description == other.description && logo == other.logo &&
                model == other.model && mode == other.mode && limitsKey == other.limitsKey &&
                isDefault == other.isDefault && expectedTime == other.expectedTime && resolution == other.resolution &&
                isSelected == other.isSelected && withSoundEffects == other.withSoundEffects &&
                multiShot == other.multiShot && baseCost == other.baseCost && creditsRange == other.creditsRange &&
                duration == other.duration && style == other.style && tags == other.tags &&
                durationConfig == other.durationConfig && keyframes == other.keyframes &&
                showUnlimitedBadge == other.showUnlimitedBadge

        /**
         * Standard 31-multiplier hash that overflows silently in Int arithmetic. Int fields are
         * added directly, and null nullable fields contribute 0. The field order differs from
         * equals, but both cover the same fields, so equal instances still hash alike.
         */
        override fun hashCode(): Int {
            var result = name.hashCode()
            result = result * 31 + description.hashCode()
            result = result * 31 + logo.hashCode()
            result = result * 31 + model.hashCode()
            result = result * 31 + mode.hashCode()
            result = result * 31 + limitsKey.hashCode()
            result = result * 31 + isDefault.hashCode()
            result = result * 31 + expectedTime
            result = result * 31 + resolution.hashCode()
            result = result * 31 + withSoundEffects.hashCode()
            result = result * 31 + multiShot.hashCode()
            result = result * 31 + baseCost
            result = result * 31 + (creditsRange?.hashCode() ?: 0)
            result = result * 31 + duration.hashCode()
            result = result * 31 + (style?.hashCode() ?: 0)
            result = result * 31 + isSelected.hashCode()
            result = result * 31 + tags.hashCode()
            result = result * 31 + (durationConfig?.hashCode() ?: 0)
            result = result * 31 + (keyframes?.hashCode() ?: 0)
            result = result * 31 + showUnlimitedBadge.hashCode()
            return result
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<VideoGenModelView> = ParcelCreator()

        /**
         * Returns null only when both bounds are missing; otherwise it converts each present Int
         * to Double. For example, (null, 1920) gives RangeConstraint(min = null, max = 1920.0).
         */
        fun creditsRangeOf(min: Int?, max: Int?): RangeConstraint? {
            if (min == null && max == null) return null
            return RangeConstraint(min = min?.toDouble(), max = max?.toDouble())
        }
    }

    // No file descriptors are flagged in this object's contents.
    override fun describeContents(): Int = 0

    // The write order here is the wire format; createFromParcel reads the same values in the same
    // sequence with no field tags. Inserting, removing or reordering a write without mirroring it
    // there shifts every later read.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.id)
        parcel.writeString(this.name)
        parcel.writeString(this.description)
        parcel.writeString(this.logo)
        parcel.writeString(this.api)
        parcel.writeString(this.model)
        parcel.writeString(this.mode)
        parcel.writeString(this.limitsKey)
        // Booleans travel as ints, 1 for true and 0 for false; the reader treats any non-zero
        // value as true.
        parcel.writeInt(if (this.isDefault) 1 else 0)
        parcel.writeInt(this.expectedTime)
        // writeStringList stores a size prefix followed by the strings, which
        // createStringArrayList reads back as an ArrayList.
        parcel.writeStringList(this.resolution)
        this.withSoundEffects.writeToParcel(parcel, flags)
        this.multiShot.writeToParcel(parcel, flags)
        parcel.writeInt(this.baseCost)

        // Each nullable object follows the same pattern: 0 alone for null, or 1 followed by the
        // object's own parcel data. The reader checks the flag before deciding whether to read
        // anything more.
        if (this.creditsRange == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            this.creditsRange.writeToParcel(parcel, flags)
        }

        // The prompt length limit uses the same flag pattern, so a null value is distinguishable
        // from any real Int, including 0.
        if (this.maxPromptLength == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.maxPromptLength)
        }

        // Lists of ints are written as a count followed by each value, and the reader pre-sizes an
        // ArrayList with that count.
        parcel.writeInt(duration.size)
        for (value in duration) {
            parcel.writeInt(value)
        }
        parcel.writeInt(if (this.isSelected) 1 else 0)

        if (this.metadata == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            this.metadata.writeToParcel(parcel, flags)
        }
        // style may be null; Android's writeStringList writes -1 for null, and
        // createStringArrayList then returns null, so nullability survives the round trip.
        parcel.writeStringList(this.style)
        parcel.writeInt(tags.size)
        for (value in tags) {
            value.writeToParcel(parcel, flags)
        }

        if (this.durationConfig == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Enum values are written by constant name and restored with valueOf. Renaming a
            // constant makes valueOf throw on data written under the old name.
            parcel.writeString(this.durationConfig.name)
        }
        parcel.writeInt(availableDurationRanges.size)
        for (value in availableDurationRanges) {
            parcel.writeString(value.name)
        }
        parcel.writeInt(aspectRatio.size)
        for (value in aspectRatio) {
            value.writeToParcel(parcel, flags)
        }

        if (this.keyframes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            this.keyframes.writeToParcel(parcel, flags)
        }

        if (this.videoConstraints == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            this.videoConstraints.writeToParcel(parcel, flags)
        }

        if (this.imageConstraints == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            this.imageConstraints.writeToParcel(parcel, flags)
        }

        if (this.audioConstraints == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            this.audioConstraints.writeToParcel(parcel, flags)
        }

        if (this.voiceControl == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            this.voiceControl.writeToParcel(parcel, flags)
        }

        if (this.sharedReferencePool == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            this.sharedReferencePool.writeToParcel(parcel, flags)
        }

        if (this.unlimited == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            this.unlimited.writeToParcel(parcel, flags)
        }
        parcel.writeInt(referenceTypes.size)
        for (value in referenceTypes) {
            value.writeToParcel(parcel, flags)
        }
        parcel.writeInt(cameraMotion.size)
        for (value in cameraMotion) {
            value.writeToParcel(parcel, flags)
        }
        // The map is written as a presence flag, then the entry count, then for each entry its
        // key, the list size and the ints. The reader rebuilds it as a LinkedHashMap, so entries
        // come back in the order they were written.
        if (durationByResolution == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.durationByResolution.size)
            for ((key, value) in durationByResolution) {
                parcel.writeString(key)
                parcel.writeInt(value.size)
                for (durationValue in value) {
                    parcel.writeInt(durationValue)
                }
            }
        }
        parcel.writeInt(if (this.isDisabled) 1 else 0)
        parcel.writeInt(if (this.showUnlimitedBadge) 1 else 0)
        // slug is nullable; writeString accepts null and readString returns it, so no flag is
        // needed.
        parcel.writeString(this.slug)
        parcel.writeInt(this.ownerModeId)
        // cellSection is written last; the reader takes it as the final value, right after
        // ownerModeId.
        parcel.writeString(this.cellSection)
    }

    // Rebuilds an instance by reading the values writeToParcel produced, strictly in that order.
    class ParcelCreator : Parcelable.Creator<VideoGenModelView> {

        override fun createFromParcel(parcel: Parcel): VideoGenModelView {
            // The first eight strings were written from non-null properties, so the non-null
            // assertions hold for parcels produced by writeToParcel.
            val first = parcel.readString()!!
            val second = parcel.readString()!!
            val third = parcel.readString()!!
            val fourth = parcel.readString()!!
            val fifth = parcel.readString()!!
            val sixth = parcel.readString()!!
            val seventh = parcel.readString()!!
            val eighth = parcel.readString()!!
            val ninth = parcel.readInt() != 0
            val expectedTime = parcel.readInt()
            val stringList = parcel.createStringArrayList()!!
            // One RawMedia creator is reused for both reads; the first read is withSoundEffects
            // and the second is multiShot, matching the write order.
            val rawMediaCreator = kotlinx.parcelize.parcelableCreator<RawMedia>()
            val rawMedia = rawMediaCreator.createFromParcel(parcel)
            val rawMedia2 = rawMediaCreator.createFromParcel(parcel)
            val baseCost = parcel.readInt()
            val creditsRange = if (parcel.readInt() != 0) kotlinx.parcelize.parcelableCreator<CreditsRange>().createFromParcel(parcel) else null
            // The flag is read first; the Int that follows is read only when the flag is non-zero.
            val maxPromptLength = if (parcel.readInt() != 0) parcel.readInt() else null
            val durationSize = parcel.readInt()
            val duration = ArrayList<Int>(durationSize)
            for (i in 0 until durationSize) {
                duration.add(parcel.readInt())
            }
            val isSelected = parcel.readInt() != 0
            val metadata = if (parcel.readInt() != 0) kotlinx.parcelize.parcelableCreator<RawDimensions>().createFromParcel(parcel) else null
            val style = parcel.createStringArrayList()
            val tagsSize = parcel.readInt()
            val tags = ArrayList<ModelChip>(tagsSize)
            for (i in 0 until tagsSize) {
                tags.add(kotlinx.parcelize.parcelableCreator<ModelChip>().createFromParcel(parcel))
            }
            // The flag comes first, and the name string is read only when it is set; the
            // availableDurationRanges loop below reads bare names with no flags.
            val durationConfig = if (parcel.readInt() != 0) DurationConfig.valueOf(parcel.readString()!!) else null
            val rangesSize = parcel.readInt()
            val availableDurationRanges = ArrayList<DurationConfig>(rangesSize)
            for (i in 0 until rangesSize) {
                availableDurationRanges.add(DurationConfig.valueOf(parcel.readString()!!))
            }
            val aspectRatioSize = parcel.readInt()
            val aspectRatio = ArrayList<AspectRatio2>(aspectRatioSize)
            for (i in 0 until aspectRatioSize) {
                // AspectRatio2 and SharedReferencePool are read through their own CREATOR fields,
                // while the other nested types use parcelableCreator; each must consume exactly
                // the bytes its writeToParcel wrote.
                aspectRatio.add(AspectRatio2.CREATOR.createFromParcel(parcel))
            }
            val keyframes = if (parcel.readInt() != 0) kotlinx.parcelize.parcelableCreator<Keyframes>().createFromParcel(parcel) else null
            val videoConstraints = if (parcel.readInt() != 0) kotlinx.parcelize.parcelableCreator<VideoConstraints>().createFromParcel(parcel) else null
            val imageConstraints = if (parcel.readInt() != 0) kotlinx.parcelize.parcelableCreator<ImageConstraints>().createFromParcel(parcel) else null
            val audioConstraints = if (parcel.readInt() != 0) kotlinx.parcelize.parcelableCreator<AudioConstraints>().createFromParcel(parcel) else null
            val voiceControl = if (parcel.readInt() != 0) kotlinx.parcelize.parcelableCreator<VoiceControl>().createFromParcel(parcel) else null
            val sharedReferencePool = if (parcel.readInt() != 0) SharedReferencePool.CREATOR.createFromParcel(parcel) else null
            val unlimited = if (parcel.readInt() != 0) kotlinx.parcelize.parcelableCreator<Unlimited>().createFromParcel(parcel) else null
            val referenceTypesSize = parcel.readInt()
            val referenceTypes = ArrayList<ReferenceItem>(referenceTypesSize)
            for (i in 0 until referenceTypesSize) {
                referenceTypes.add(kotlinx.parcelize.parcelableCreator<ReferenceItem>().createFromParcel(parcel))
            }
            val cameraMotionSize = parcel.readInt()
            val cameraMotion = ArrayList<CameraMotion2>(cameraMotionSize)
            for (i in 0 until cameraMotionSize) {
                cameraMotion.add(kotlinx.parcelize.parcelableCreator<CameraMotion2>().createFromParcel(parcel))
            }
            // A 0 flag means the map was null, and nothing further is read for it.
            val linkedMap: LinkedHashMap<String, ArrayList<Int>>? = if (parcel.readInt() == 0) null else {
                val mapSize = parcel.readInt()
                val linkedHashMap = LinkedHashMap<String, ArrayList<Int>>(mapSize)
                for (i in 0 until mapSize) {
                    val nextString = parcel.readString()!!
                    val valuesSize = parcel.readInt()
                    val values = ArrayList<Int>(valuesSize)
                    for (j in 0 until valuesSize) {
                        values.add(parcel.readInt())
                    }
                    linkedHashMap.put(nextString, values)
                }
                linkedHashMap
            }
            val isDisabled = parcel.readInt() != 0
            val showUnlimitedBadge = parcel.readInt() != 0
            // slug is read without an assertion because it may have been written as null.
            val readString = parcel.readString()
            // Named arguments are evaluated in the order written, so the parcel reads for
            // ownerModeId and then cellSection inside this call happen after the slug read,
            // matching the write order.
            return VideoGenModelView(
                id = first, name = second, description = third,
                logo = fourth, api = fifth, model = sixth,
                mode = seventh, limitsKey = eighth, isDefault = ninth,
                expectedTime = expectedTime, resolution = stringList, withSoundEffects = rawMedia,
                multiShot = rawMedia2, baseCost = baseCost, creditsRange = creditsRange,
                maxPromptLength = maxPromptLength, duration = duration, isSelected = isSelected,
                metadata = metadata, style = style, tags = tags,
                durationConfig = durationConfig, availableDurationRanges = availableDurationRanges, aspectRatio = aspectRatio,
                keyframes = keyframes, videoConstraints = videoConstraints, imageConstraints = imageConstraints,
                audioConstraints = audioConstraints, voiceControl = voiceControl, sharedReferencePool = sharedReferencePool,
                unlimited = unlimited, referenceTypes = referenceTypes,
                cameraMotion = cameraMotion, durationByResolution = linkedMap, isDisabled = isDisabled,
                showUnlimitedBadge = showUnlimitedBadge, slug = readString, ownerModeId = parcel.readInt(),
                cellSection = parcel.readString()!!,
            )
        }

        /**
         * Returns an array of nulls of the requested size; the Parcelable.Creator contract uses it
         * for typed arrays of this class.
         */
        override fun newArray(size: Int): Array<VideoGenModelView?> = arrayOfNulls(size)
    }
}
