/*
 * Describes one selectable video-generation model and moves it across Android Parcels by hand.
 * writeToParcel puts each field into the parcel in constructor order, and CREATOR.createFromParcel
 * reads them back in exactly the same order, so both methods share one wire layout. Nullable
 * fields are prefixed with an int flag (0 means absent), and lists are prefixed with their size.
 * Nested Parcelable fields are read back through parcelableCreator for their type. Any field
 * added, removed or reordered must be changed in both methods together, or every later read picks
 * up the wrong bytes.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

// Model data
data class VideoGenModel(
    @JvmField val id: String,
    @JvmField val api: String,
    @JvmField val model: String,
    @JvmField val mode: String,
    @JvmField val limitsKey: String,
    @JvmField val logo: String,
    @JvmField val isDefault: Boolean,
    @JvmField val expectedTime: Int,
    @JvmField val localization: Localization?,
    @JvmField val keyframes: Keyframes?,
    @JvmField val references: References?,
    @JvmField val duration: List<Int>,
    @JvmField val withSoundEffects: RawMedia,
    @JvmField val multiShot: RawMedia,
    @JvmField val baseCost: Int?,
    @JvmField val creditsRange: CreditsRange?,
    @JvmField val maxPromptLength: Int?,
    @JvmField val cameraMotion: List<CameraMotion2>,
    @JvmField val aspectRatio: List<AspectRatio2>,
    @JvmField val resolution: List<String>,
    @JvmField val metadata: RawDimensions?,
    @JvmField val style: List<String>?,
    @JvmField val durationConfig: DurationConfig?,
    @JvmField val availableDurationRanges: List<DurationConfig>,
    @JvmField val videoConstraints: VideoConstraints?,
    @JvmField val imageConstraints: ImageConstraints?,
    @JvmField val audioConstraints: AudioConstraints?,
    @JvmField val voiceControl: VoiceControl?,
    @JvmField val sharedReferencePool: SharedReferencePool?,
    @JvmField val unlimited: Unlimited?,
    @JvmField val referenceTypes: List<ReferenceItem>,
    @JvmField val durationByResolution: Map<String, List<Int>>?,
    @JvmField val isDisabled: Boolean,
    @JvmField val defaults: VideoDefaults?,
    @JvmField val slug: String?,
    @JvmField val variantGroup: VariantGroup?,
    @JvmField val hiddenInSelector: Boolean,
) : Parcelable {
    // Returns slug when it is set and falls back to id otherwise, so the result is never null; for
    // example, slug = null and id = "m1" gives "m1".
    fun resolveSlug(): String {
        return slug ?: id
    }

    // Returns 0 because no field here carries file descriptors or other special objects that would
    // need a content flag.
    override fun describeContents(): Int {
        return 0
    }

    // Each write here must have a matching read at the same position in createFromParcel, because
    // a Parcel is a plain sequential stream with no field names.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(api)
        dest.writeString(model)
        dest.writeString(mode)
        dest.writeString(limitsKey)
        dest.writeString(logo)
        // Booleans are written as 1 or 0, and the reader treats any nonzero value as true.
        dest.writeInt(if (isDefault) 1 else 0)
        dest.writeInt(expectedTime)
        // This is the presence-flag pattern used for most nullable fields: 0 alone for null, or 1
        // followed by the value's own data; the reader checks the flag before deciding whether to
        // read anything more.
        if (localization == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            localization.writeToParcel(dest, flags)
        }
        if (keyframes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            keyframes.writeToParcel(dest, flags)
        }
        if (references == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            references.writeToParcel(dest, flags)
        }
        // A list is written as its size followed by each element, so duration [5, 10] becomes the
        // ints 2, 5, 10, and the reader sizes its MutableList from that first int.
        dest.writeInt(duration.size)
        for (item in duration) {
            dest.writeInt(item)
        }
        // withSoundEffects and multiShot are non-null, so they are written directly with no
        // presence flag, and the reader creates both unconditionally.
        withSoundEffects.writeToParcel(dest, flags)
        multiShot.writeToParcel(dest, flags)
        // The nullable Int fields use the same flag and then a single int, so baseCost 40 becomes
        // 1, 40 and null becomes just 0.
        if (baseCost == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(baseCost)
        }
        if (creditsRange == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            creditsRange.writeToParcel(dest, flags)
        }
        if (maxPromptLength == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(maxPromptLength)
        }
        dest.writeInt(cameraMotion.size)
        for (item in cameraMotion) {
            item.writeToParcel(dest, flags)
        }
        dest.writeInt(aspectRatio.size)
        for (item in aspectRatio) {
            item.writeToParcel(dest, flags)
        }
        // writeStringList writes the size and then each string, and it is paired with
        // createStringArrayList on the read side.
        dest.writeStringList(resolution)
        if (metadata == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            metadata.writeToParcel(dest, flags)
        }
        // style is nullable but has no presence flag here, because writeStringList records a null
        // list itself and createStringArrayList gives back null for it.
        dest.writeStringList(style)
        if (durationConfig == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Enums are stored by their name string rather than their ordinal, and the reader
            // looks the value up again with DurationConfig.valueOf.
            dest.writeString(durationConfig.name)
        }
        // Each entry of availableDurationRanges is also written by name, after the list size.
        dest.writeInt(availableDurationRanges.size)
        for (item in availableDurationRanges) {
            dest.writeString(item.name)
        }
        if (videoConstraints == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            videoConstraints.writeToParcel(dest, flags)
        }
        if (imageConstraints == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            imageConstraints.writeToParcel(dest, flags)
        }
        if (audioConstraints == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            audioConstraints.writeToParcel(dest, flags)
        }
        if (voiceControl == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            voiceControl.writeToParcel(dest, flags)
        }
        if (sharedReferencePool == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            sharedReferencePool.writeToParcel(dest, flags)
        }
        if (unlimited == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            unlimited.writeToParcel(dest, flags)
        }
        dest.writeInt(referenceTypes.size)
        for (item in referenceTypes) {
            item.writeToParcel(dest, flags)
        }
        // The map is written as a presence flag, then the entry count, then each key followed by
        // its own size-prefixed int list; for example {"a": [5, 10]} becomes 1, 1, "a", 2, 5, 10.
        if (durationByResolution == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(durationByResolution.size)
            for ((key, value) in durationByResolution) {
                dest.writeString(key)
                dest.writeInt(value.size)
                for (item in value) {
                    dest.writeInt(item)
                }
            }
        }
        dest.writeInt(if (isDisabled) 1 else 0)
        if (defaults == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            defaults.writeToParcel(dest, flags)
        }
        // slug goes through writeString with no flag, since writeString can carry null, and the
        // reader's readString gives null back.
        dest.writeString(slug)
        if (variantGroup == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            variantGroup.writeToParcel(dest, flags)
        }
        // hiddenInSelector is the last value written, and it must stay the last value read in
        // createFromParcel.
        dest.writeInt(if (hiddenInSelector) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoGenModel> = object : Parcelable.Creator<VideoGenModel> {
            // Returns an array of the requested length filled with nulls, for callers that
            // unparcel typed arrays.
            override fun newArray(size: Int): Array<VideoGenModel?> {
                return arrayOfNulls(size)
            }

            // Reads the fields strictly in the order writeToParcel wrote them, with each local
            // taking its value from the stream position the matching write left.
            override fun createFromParcel(source: Parcel): VideoGenModel {
                // The six leading strings were written from non-null properties, so the !! only
                // fails if the parcel was written by something other than writeToParcel.
                val id = source.readString()!!
                val api = source.readString()!!
                val model = source.readString()!!
                val mode = source.readString()!!
                val limitsKey = source.readString()!!
                val logo = source.readString()!!
                val isDefault = source.readInt() != 0
                val expectedTime = source.readInt()
                // A flag of 0 means localization was null, and nothing more is read for it; any
                // other value means its data follows and is handed to the Localization creator.
                val localization = if (source.readInt() == 0) {
                    null
                } else {
                    source.let { _source ->
                        parcelableCreator<Localization>().createFromParcel(_source)
                    }
                }
                val keyframes = if (source.readInt() == 0) {
                    null
                } else {
                    source.let { _source ->
                        parcelableCreator<Keyframes>().createFromParcel(_source)
                    }
                }
                val references = if (source.readInt() == 0) {
                    null
                } else {
                    source.let { _source ->
                        parcelableCreator<References>().createFromParcel(_source)
                    }
                }
                // MutableList reads the size first and then calls its init lambda once per index,
                // so the element reads happen in the order they were written.
                val duration = source.let { _source ->
                    MutableList(_source.readInt()) { _source.readInt() }
                }
                // Read with no flag check, to match the unconditional write of withSoundEffects.
                val withSoundEffects = source.let { _source ->
                    parcelableCreator<RawMedia>().createFromParcel(_source)
                }
                val multiShot = source.let { _source ->
                    parcelableCreator<RawMedia>().createFromParcel(_source)
                }
                val baseCost = if (source.readInt() == 0) {
                    null
                } else {
                    source.readInt()
                }
                val creditsRange = if (source.readInt() == 0) {
                    null
                } else {
                    source.let { _source ->
                        parcelableCreator<CreditsRange>().createFromParcel(_source)
                    }
                }
                val maxPromptLength = if (source.readInt() == 0) {
                    null
                } else {
                    source.readInt()
                }
                val cameraMotion = source.let { _source ->
                    MutableList(_source.readInt()) {
                        _source.let { _source ->
                            parcelableCreator<CameraMotion2>().createFromParcel(_source)
                        }
                    }
                }
                val aspectRatio = source.let { _source ->
                    MutableList(_source.readInt()) {
                        _source.let { _source ->
                            parcelableCreator<AspectRatio2>().createFromParcel(_source)
                        }
                    }
                }
                // resolution was written from a non-null list, so the !! relies on
                // createStringArrayList returning a list here.
                val resolution = source.createStringArrayList()!!
                val metadata = if (source.readInt() == 0) {
                    null
                } else {
                    source.let { _source ->
                        parcelableCreator<RawDimensions>().createFromParcel(_source)
                    }
                }
                // No !! here, because style may legitimately come back as null.
                val style = source.createStringArrayList()
                val durationConfig = if (source.readInt() == 0) {
                    null
                } else {
                    // valueOf throws IllegalArgumentException if the stored name no longer matches
                    // a DurationConfig constant.
                    DurationConfig.valueOf(source.readString()!!)
                }
                // Rebuilds the list of enums from their stored names in the same order they were
                // written.
                val availableDurationRanges = source.let { _source ->
                    MutableList(_source.readInt()) { DurationConfig.valueOf(_source.readString()!!) }
                }
                val videoConstraints = if (source.readInt() == 0) {
                    null
                } else {
                    source.let { _source ->
                        parcelableCreator<VideoConstraints>().createFromParcel(_source)
                    }
                }
                val imageConstraints = if (source.readInt() == 0) {
                    null
                } else {
                    source.let { _source ->
                        parcelableCreator<ImageConstraints>().createFromParcel(_source)
                    }
                }
                val audioConstraints = if (source.readInt() == 0) {
                    null
                } else {
                    source.let { _source ->
                        parcelableCreator<AudioConstraints>().createFromParcel(_source)
                    }
                }
                val voiceControl = if (source.readInt() == 0) {
                    null
                } else {
                    source.let { _source ->
                        parcelableCreator<VoiceControl>().createFromParcel(_source)
                    }
                }
                val sharedReferencePool = if (source.readInt() == 0) {
                    null
                } else {
                    source.let { _source ->
                        parcelableCreator<SharedReferencePool>().createFromParcel(_source)
                    }
                }
                val unlimited = if (source.readInt() == 0) {
                    null
                } else {
                    source.let { _source ->
                        parcelableCreator<Unlimited>().createFromParcel(_source)
                    }
                }
                val referenceTypes = source.let { _source ->
                    MutableList(_source.readInt()) {
                        _source.let { _source ->
                            parcelableCreator<ReferenceItem>().createFromParcel(_source)
                        }
                    }
                }
                val durationByResolution = if (source.readInt() == 0) {
                    null
                } else {
                    // size is the entry count written after the presence flag, and it is used both
                    // as the map's initial capacity and as the loop count.
                    val size = source.readInt()
                    // LinkedHashMap keeps the entries in the order they were read, which is the
                    // iteration order writeToParcel used.
                    LinkedHashMap<String, List<Int>>(size).apply {
                        repeat(size) {
                            // The key string comes before its size-prefixed list in the stream, so
                            // it has to be read first in each iteration.
                            this[source.readString()!!] = source.let { _source ->
                                MutableList(_source.readInt()) { _source.readInt() }
                            }
                        }
                    }
                }
                val isDisabled = source.readInt() != 0
                val defaults = if (source.readInt() == 0) {
                    null
                } else {
                    source.let { _source ->
                        parcelableCreator<VideoDefaults>().createFromParcel(_source)
                    }
                }
                // readString gives null here when slug was written as null, and resolveSlug covers
                // that case.
                val slug = source.readString()
                val variantGroup = if (source.readInt() == 0) {
                    null
                } else {
                    source.let { _source ->
                        parcelableCreator<VariantGroup>().createFromParcel(_source)
                    }
                }
                val hiddenInSelector = source.readInt() != 0
                // The arguments are passed by position, so their order must match the
                // constructor's parameter order as well as the read order above.
                return VideoGenModel(
                    id,
                    api,
                    model,
                    mode,
                    limitsKey,
                    logo,
                    isDefault,
                    expectedTime,
                    localization,
                    keyframes,
                    references,
                    duration,
                    withSoundEffects,
                    multiShot,
                    baseCost,
                    creditsRange,
                    maxPromptLength,
                    cameraMotion,
                    aspectRatio,
                    resolution,
                    metadata,
                    style,
                    durationConfig,
                    availableDurationRanges,
                    videoConstraints,
                    imageConstraints,
                    audioConstraints,
                    voiceControl,
                    sharedReferencePool,
                    unlimited,
                    referenceTypes,
                    durationByResolution,
                    isDisabled,
                    defaults,
                    slug,
                    variantGroup,
                    hiddenInSelector,
                )
            }
        }
    }
}
