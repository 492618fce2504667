/*
 * Defines an immutable record with many fields, including ids, prompt text, URLs, sizes, owner
 * data, audio settings and nested metadata objects, and writes it to an Android Parcel and reads
 * it back by hand. writeToParcel emits every field in one fixed order. The CREATOR's
 * createFromParcel reads the fields back in that same order, so the two together form a single
 * wire format that must change in step. Nested objects write themselves and are read through their
 * CREATOR or a kotlinx.parcelize creator, with no class name stored. Booleans travel as ints, and
 * lists travel as a count followed by their elements.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

/**
 * As a data class, equals, hashCode and copy cover every constructor property, including the lists
 * and nested objects. Most fields have defaults, but id, identifier, prompt, preview, url, tool,
 * galleryType and nsfw do not, so every caller must pass them.
 */
data class Creation(
    val id: Long,
    val identifier: String?,
    val prompt: String,
    val preview: String,
    val url: String,
    val contentUrl: String? = null,
    val tool: ContentTypeInfo?,
    val toolKey: String? = null,
    val cratedAt: String = "",
    val width: Int = 0,
    val height: Int = 0,
    val aspectRatio: String = "",
    val mode: String = "",
    val api: String = "",
    val model: String = "",
    val slug: String? = null,
    val modifiers: List<CreationModifier> = emptyList(),
    val cameraMotion: String = "",
    val fps: Int = 0,
    val imageReferences: List<String> = emptyList(),
    val audioReferences: List<AudioReference> = emptyList(),
    val galleryType: CreationType,
    val nsfw: Boolean,
    val videoTime: Int = 0,
    val status: LayoutMode = LayoutMode.FINISHED,
    val rawStatus: String? = null,
    val creationDate: String = "",
    val generationTime: Int = 0,
    val errorMessage: String? = null,
    val page: Int = 1,
    val name: String = "",
    val videoUrl: String = "",
    val projectUrl: String = "",
    val duration: Float = 0f,
    val media: List<Media>? = null,
    val content: String? = null,
    val resolution: String? = null,
    val quality: String? = null,
    val folderReference: String? = null,
    val folderName: String? = null,
    val ownerId: Int? = null,
    val ownerName: String? = null,
    val ownerAvatar: String? = null,
    val commentsCount: Int = 0,
    val keyFrames: Keyframes? = null,
    val isMultiShot: Boolean = false,
    val shots: List<CreationShot> = emptyList(),
    val promptMode: String? = null,
    val externalInfo: ExternalInfo? = null,
    val largePreview: String? = null,
    val isFavorite: Boolean? = false,
    val cinematographer: CinematographerView? = null,
    val tags: List<String> = emptyList(),
    val userTags: List<UserTag> = emptyList(),
    val family: String? = null,
    val appWorkflow: AppWorkflow? = null,
    val upscaleMetadata: UpscaleMetadata? = null,
    val skinEnhancerMetadata: SkinSettings? = null,
    val relightLights: List<RelightLight>? = null,
    val previousId: Long? = null,
    val audioUrl: String? = null,
    val waveformUrl: String? = null,
    val audioText: String? = null,
    val audioProvider: String? = null,
    val audioSpeed: Float? = null,
    val audioStability: Float? = null,
    val audioSimilarity: Float? = null,
    val voiceName: String? = null,
    val voiceImageUrl: String? = null,
    val speakerVoiceIds: List<Int> = emptyList(),
    val audioReferenceImages: List<String> = emptyList(),
    val audioOutputFormat: String? = null,
    val audioLoop: Boolean? = null,
    val audioPromptInfluence: Double? = null,
    val audioBackgroundUrl: String? = null,
    val audioArtworkUrl: String? = null,
    val isAudio: Boolean = false,
    /** Generation progress in percent while the creation is being made. */
    val progress: Int = 0,
    /** Made in unlimited mode, so a failed one is not offered for a paid retry. */
    val isUnlimited: Boolean = false,
) : Parcelable {
    // Returns 0, meaning the flattened form contains no file descriptors or other special objects.
    override fun describeContents(): Int = 0

    // Nullable values are preceded by a 0/1 presence flag; lists by their size.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The order of the writes below is the wire format. Each write must line up with the read
        // at the same position in createFromParcel, or every later field is read from the wrong
        // bytes.
        dest.writeLong(id)
        // Nullable strings need no presence flag, because writeString records null itself and
        // readString gives it back. Non-null strings are read back with !! instead.
        dest.writeString(identifier)
        dest.writeString(prompt)
        dest.writeString(preview)
        dest.writeString(url)
        dest.writeString(contentUrl)
        // tool is written as its constant name, not an ordinal. The reader maps the name back with
        // ContentTypeInfo.valueOf, so the name must match a constant on the reading side.
        if (tool == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(tool.name)
        }
        dest.writeString(toolKey)
        dest.writeString(cratedAt)
        dest.writeInt(width)
        dest.writeInt(height)
        dest.writeString(aspectRatio)
        dest.writeString(mode)
        dest.writeString(api)
        dest.writeString(model)
        dest.writeString(slug)
        // A list is written as its count followed by each element's own writeToParcel. The reader
        // rebuilds it with List(count) { ... }, whose lambda runs for indexes 0 upward, so the
        // elements come back in their original order.
        dest.writeInt(modifiers.size)
        for (modifier in modifiers) {
            modifier.writeToParcel(dest, flags)
        }
        dest.writeString(cameraMotion)
        dest.writeInt(fps)
        // writeStringList stores its own length and a marker for a null list, and
        // createStringArrayList reads both. The !! on the read side depends on this list never
        // being null.
        dest.writeStringList(imageReferences)
        dest.writeInt(audioReferences.size)
        for (audioReference in audioReferences) {
            audioReference.writeToParcel(dest, flags)
        }
        // galleryType and status are non-null, so they get no presence flag. Each one writes
        // itself and is read back through CreationType.CREATOR or LayoutMode.CREATOR.
        galleryType.writeToParcel(dest, flags)
        // A Boolean goes out as 1 or 0 and is read back as readInt() != 0, so any non-zero int
        // would read as true.
        dest.writeInt(if (nsfw) 1 else 0)
        dest.writeInt(videoTime)
        status.writeToParcel(dest, flags)
        dest.writeString(rawStatus)
        dest.writeString(creationDate)
        dest.writeInt(generationTime)
        dest.writeString(errorMessage)
        dest.writeInt(page)
        dest.writeString(name)
        dest.writeString(videoUrl)
        dest.writeString(projectUrl)
        dest.writeFloat(duration)
        // media keeps null apart from empty. A null list writes only the flag 0, while an empty
        // list writes 1 and then a count of 0, and the reader checks the flag before it reads a
        // count.
        if (media == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(media.size)
            for (item in media) {
                item.writeToParcel(dest, flags)
            }
        }
        dest.writeString(content)
        dest.writeString(resolution)
        dest.writeString(quality)
        dest.writeString(folderReference)
        dest.writeString(folderName)
        // ownerId is a boxed Int, so it needs a flag: 42 writes 1, 42, and null writes only 0.
        if (ownerId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(ownerId)
        }
        dest.writeString(ownerName)
        dest.writeString(ownerAvatar)
        dest.writeInt(commentsCount)
        if (keyFrames == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            keyFrames.writeToParcel(dest, flags)
        }
        dest.writeInt(if (isMultiShot) 1 else 0)
        dest.writeInt(shots.size)
        for (shot in shots) {
            shot.writeToParcel(dest, flags)
        }
        dest.writeString(promptMode)
        if (externalInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            externalInfo.writeToParcel(dest, flags)
        }
        dest.writeString(largePreview)
        // isFavorite has three states. null writes 0, true writes 1, 1, and false writes 1, 0, and
        // the reader restores them as null, true and false.
        if (isFavorite == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isFavorite) 1 else 0)
        }
        if (cinematographer == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            cinematographer.writeToParcel(dest, flags)
        }
        dest.writeStringList(tags)
        dest.writeInt(userTags.size)
        for (userTag in userTags) {
            userTag.writeToParcel(dest, flags)
        }
        dest.writeString(family)
        if (appWorkflow == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            appWorkflow.writeToParcel(dest, flags)
        }
        if (upscaleMetadata == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            upscaleMetadata.writeToParcel(dest, flags)
        }
        if (skinEnhancerMetadata == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            skinEnhancerMetadata.writeToParcel(dest, flags)
        }
        // Uses the same flag, count and elements layout as media, so a null list and an empty list
        // stay distinct after the round trip.
        if (relightLights == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(relightLights.size)
            for (light in relightLights) {
                light.writeToParcel(dest, flags)
            }
        }
        // previousId is written as a long after its flag and must be read with readLong, not
        // readInt, or the following fields shift by four bytes.
        if (previousId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(previousId)
        }
        dest.writeString(audioUrl)
        dest.writeString(waveformUrl)
        dest.writeString(audioText)
        dest.writeString(audioProvider)
        // Each nullable Float gets its own flag, so a missing speed does not shift the stability
        // and similarity values that follow.
        if (audioSpeed == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(audioSpeed)
        }
        if (audioStability == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(audioStability)
        }
        if (audioSimilarity == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(audioSimilarity)
        }
        dest.writeString(voiceName)
        dest.writeString(voiceImageUrl)
        // A plain list of ints is written as a count and then one int per item, so [3, 7] writes
        // 2, 3, 7.
        dest.writeInt(speakerVoiceIds.size)
        for (voiceId in speakerVoiceIds) {
            dest.writeInt(voiceId)
        }
        dest.writeStringList(audioReferenceImages)
        dest.writeString(audioOutputFormat)
        // Uses the same three-state encoding as isFavorite.
        if (audioLoop == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (audioLoop) 1 else 0)
        }
        // A double takes eight bytes after its flag, and the reader must use readDouble to stay
        // aligned.
        if (audioPromptInfluence == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(audioPromptInfluence)
        }
        dest.writeString(audioBackgroundUrl)
        dest.writeString(audioArtworkUrl)
        dest.writeInt(if (isAudio) 1 else 0)
        // These are the last fields. The reader ends on the matching reads, so anything appended
        // here must also be appended at the end of createFromParcel.
        dest.writeInt(progress)
        dest.writeInt(if (isUnlimited) 1 else 0)
    }

    // Holds the CREATOR that the Android Parcelable machinery uses to rebuild a Creation from a
    // parcel.
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Creation> = object : Parcelable.Creator<Creation> {
            // Kotlin evaluates arguments in the order they appear at the call, even when they are
            // named. So the order of this argument list, not the order of the constructor's
            // parameters, is the read order, and it must mirror writeToParcel exactly.
            override fun createFromParcel(parcel: Parcel): Creation = Creation(
                id = parcel.readLong(),
                identifier = parcel.readString(),
                prompt = parcel.readString()!!,
                preview = parcel.readString()!!,
                url = parcel.readString()!!,
                contentUrl = parcel.readString(),
                tool = if (parcel.readInt() == 0) null else ContentTypeInfo.valueOf(parcel.readString()!!),
                toolKey = parcel.readString(),
                cratedAt = parcel.readString()!!,
                width = parcel.readInt(),
                height = parcel.readInt(),
                aspectRatio = parcel.readString()!!,
                mode = parcel.readString()!!,
                api = parcel.readString()!!,
                model = parcel.readString()!!,
                slug = parcel.readString(),
                modifiers = List(parcel.readInt()) {
                    // Each element is read through its type's CREATOR and consumes exactly what
                    // that element's writeToParcel wrote.
                    CreationModifier.CREATOR.createFromParcel(parcel)
                },
                cameraMotion = parcel.readString()!!,
                fps = parcel.readInt(),
                imageReferences = parcel.createStringArrayList()!!,
                audioReferences = List(parcel.readInt()) {
                    // parcelableCreator from kotlinx.parcelize looks up the creator for
                    // AudioReference. The stream stores no class name, so the element type is
                    // fixed here.
                    parcelableCreator<AudioReference>().createFromParcel(parcel)
                },
                galleryType = CreationType.CREATOR.createFromParcel(parcel),
                nsfw = parcel.readInt() != 0,
                videoTime = parcel.readInt(),
                status = LayoutMode.CREATOR.createFromParcel(parcel),
                rawStatus = parcel.readString(),
                creationDate = parcel.readString()!!,
                generationTime = parcel.readInt(),
                errorMessage = parcel.readString(),
                page = parcel.readInt(),
                name = parcel.readString()!!,
                videoUrl = parcel.readString()!!,
                projectUrl = parcel.readString()!!,
                duration = parcel.readFloat(),
                media = if (parcel.readInt() == 0) null else List(parcel.readInt()) {
                    Media.CREATOR.createFromParcel(parcel)
                },
                content = parcel.readString(),
                resolution = parcel.readString(),
                quality = parcel.readString(),
                folderReference = parcel.readString(),
                folderName = parcel.readString(),
                ownerId = if (parcel.readInt() == 0) null else parcel.readInt(),
                ownerName = parcel.readString(),
                ownerAvatar = parcel.readString(),
                commentsCount = parcel.readInt(),
                keyFrames = if (parcel.readInt() == 0) null else parcelableCreator<Keyframes>().createFromParcel(parcel),
                isMultiShot = parcel.readInt() != 0,
                shots = List(parcel.readInt()) {
                    CreationShot.CREATOR.createFromParcel(parcel)
                },
                promptMode = parcel.readString(),
                externalInfo = if (parcel.readInt() == 0) null else parcelableCreator<ExternalInfo>().createFromParcel(parcel),
                largePreview = parcel.readString(),
                isFavorite = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                cinematographer = if (parcel.readInt() == 0) null else CinematographerView.CREATOR.createFromParcel(parcel),
                tags = parcel.createStringArrayList()!!,
                userTags = List(parcel.readInt()) {
                    UserTag.CREATOR.createFromParcel(parcel)
                },
                family = parcel.readString(),
                appWorkflow = if (parcel.readInt() == 0) null else parcelableCreator<AppWorkflow>().createFromParcel(parcel),
                upscaleMetadata = if (parcel.readInt() == 0) null else UpscaleMetadata.CREATOR.createFromParcel(parcel),
                skinEnhancerMetadata = if (parcel.readInt() == 0) null else SkinSettings.CREATOR.createFromParcel(parcel),
                relightLights = if (parcel.readInt() == 0) null else List(parcel.readInt()) {
                    parcelableCreator<RelightLight>().createFromParcel(parcel)
                },
                previousId = if (parcel.readInt() == 0) null else parcel.readLong(),
                audioUrl = parcel.readString(),
                waveformUrl = parcel.readString(),
                audioText = parcel.readString(),
                audioProvider = parcel.readString(),
                audioSpeed = if (parcel.readInt() == 0) null else parcel.readFloat(),
                audioStability = if (parcel.readInt() == 0) null else parcel.readFloat(),
                audioSimilarity = if (parcel.readInt() == 0) null else parcel.readFloat(),
                voiceName = parcel.readString(),
                voiceImageUrl = parcel.readString(),
                speakerVoiceIds = List(parcel.readInt()) {
                    parcel.readInt()
                },
                audioReferenceImages = parcel.createStringArrayList()!!,
                audioOutputFormat = parcel.readString(),
                audioLoop = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                audioPromptInfluence = if (parcel.readInt() == 0) null else parcel.readDouble(),
                audioBackgroundUrl = parcel.readString(),
                audioArtworkUrl = parcel.readString(),
                isAudio = parcel.readInt() != 0,
                progress = parcel.readInt(),
                isUnlimited = parcel.readInt() != 0,
            )

            // Lets the platform allocate a typed array of Creation slots, all null, which it then
            // fills from a parcel.
            override fun newArray(size: Int): Array<Creation?> = arrayOfNulls(size)
        }
    }
}
