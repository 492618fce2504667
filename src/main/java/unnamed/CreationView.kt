package unnamed

import android.net.Uri
import android.os.Parcelable
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import kotlinx.parcelize.Parcelize

@Parcelize
data class CreationView(
    val id: Long,
    val prompt: String,
    val preview: String,
    val largePreview: String? = null,
    val url: String,
    val localUri: Uri? = null,
    val tool: ContentTypeInfo?,
    val cratedAt: String = "",
    val width: Int = 0,
    val height: Int = 0,
    val aspectRatio: String = "",
    val mode: String = "",
    val api: String = "",
    val model: String = "",
    val modifiers: List<CreationModifier> = emptyList(),
    val cameraMotion: String = "",
    val fps: Int = 0,
    val imageReferences: List<String> = emptyList(),
    val audioReferences: List<AudioReference> = emptyList(),
    val slug: String? = null,
    val resolution: String? = null,
    val galleryType: GalleryType,
    val nsfw: Boolean = false,
    val isLiteMode: Boolean = false,
    val videoTime: Int = 0,
    val status: LayoutMode = LayoutMode.FINISHED,
    val creationDate: String = "",
    val generationTime: Int = 0,
    val errorMessage: String? = null,
    val page: Int,
    val identifier: String?,
    val videoUrl: String = "",
    val name: String = "",
    val projectUrl: String = "",
    val media: List<Media> = emptyList(),
    val duration: Float = 0f,
    val content: String = "",
    val isSelected: Boolean = false,
    val shouldBlockNsfw: Boolean = false,
    val openPreview: Boolean = false,
    val folderReference: String? = null,
    val keyframes: Keyframes? = null,
    val communityCreationId: Int = 0,
    val likes: Int = 0,
    val isLiked: Boolean = false,
    val isFavorite: Boolean = false,
    val creatorAvatar: String? = null,
    val tags: List<String> = emptyList(),
    val creatorUsername: String = "",
    val cinematographer: CinematographerView? = null,
    val modelLogoUrl: String = "",
    val modelName: String = "",
    val audioProvider: String = "",
    val voiceImageUrl: String = "",
    val waveformUrl: String = "",
    val appWorkflow: AppWorkflow? = null,
    val upscaleMetadata: UpscaleMetadata? = null,
    val folderName: String? = null,
    val ownerName: String? = null,
    val ownerAvatar: String? = null,
    val commentsCount: Int = 0,
    val skinEnhancerMetadata: SkinSettings? = null,
    val relightLights: List<RelightLight>? = null,
    val previousId: Long? = null,
    val isAudio: Boolean = false,
    val toolKey: String? = null,
    val family: String? = null,
    val isMultiShot: Boolean = false,
    val promptMode: String? = null,
) : Parcelable, DelegateAdapterItem {
    /**
     * ID of the [Creation].
     */
    override fun id(): Any = id

    /**
     * Content of the [Creation].
     */
    override fun content(): Any {
        // Each call builds a new CreationContent, so two calls on the same view return different
        // objects that are still equal. Properties left out here, such as id, page, galleryType,
        // cratedAt, keyframes, commentsCount, folderName or upscaleMetadata, don't affect the
        // comparison. For example, two views that differ only in page 1 versus page 2 give equal
        // contents. As an inner class, the result keeps a reference to this view, which equals and
        // hashCode ignore.
        return CreationContent(
            prompt = prompt,
            preview = preview,
            largePreview = largePreview,
            url = url,
            tool = tool,
            width = width,
            height = height,
            aspectRatio = aspectRatio,
            mode = mode,
            api = api,
            model = model,
            modifiers = modifiers,
            cameraMotion = cameraMotion,
            fps = fps,
            imageReferences = imageReferences,
            nsfw = nsfw,
            isLiteMode = isLiteMode,
            videoTime = videoTime,
            status = status,
            creationDate = creationDate,
            generationTime = generationTime,
            errorMessage = errorMessage,
            identifier = identifier,
            videoUrl = videoUrl,
            name = name,
            projectUrl = projectUrl,
            media = media,
            duration = duration,
            content = content,
            isSelected = isSelected,
            shouldBlockNsfw = shouldBlockNsfw,
            openPreview = openPreview,
            folderReference = folderReference,
            communityCreationId = communityCreationId,
            likes = likes,
            isLiked = isLiked,
            isFavorite = isFavorite,
            creatorAvatar = creatorAvatar,
            tags = tags,
            creatorUsername = creatorUsername,
            cinematographer = cinematographer,
            modelLogoUrl = modelLogoUrl,
            modelName = modelName,
            appWorkflow = appWorkflow
        )
    }

    /**
     * Converts the view model into a [Creation].
     */
    fun toDomainModel(): Creation {
        // Fields keep their names (keyframes goes to keyFrames). View-only state such as localUri, isSelected, isLiteMode,
        // shouldBlockNsfw, openPreview, likes and isLiked is not passed to Creation; the favourite is, so a page opened
        // from a tile shows its heart.
        return Creation(
            id = this.id,
            identifier = this.identifier,
            prompt = this.prompt,
            preview = this.preview,
            url = this.url,
            tool = this.tool,
            toolKey = this.toolKey,
            cratedAt = this.cratedAt,
            width = this.width,
            height = this.height,
            aspectRatio = this.aspectRatio,
            mode = this.mode,
            api = this.api,
            model = this.model,
            modifiers = this.modifiers,
            cameraMotion = this.cameraMotion,
            fps = this.fps,
            imageReferences = this.imageReferences,
            galleryType = this.galleryType,
            nsfw = this.nsfw,
            videoTime = this.videoTime,
            status = this.status,
            creationDate = this.creationDate,
            generationTime = this.generationTime,
            errorMessage = this.errorMessage,
            page = this.page,
            name = this.name,
            videoUrl = this.videoUrl,
            projectUrl = this.projectUrl,
            duration = this.duration,
            media = this.media,
            folderReference = this.folderReference,
            folderName = this.folderName,
            ownerName = this.ownerName,
            ownerAvatar = this.ownerAvatar,
            commentsCount = commentsCount,
            keyFrames = keyframes,
            isMultiShot = isMultiShot,
            promptMode = promptMode,
            largePreview = largePreview,
            cinematographer = cinematographer,
            tags = tags,
            family = family,
            appWorkflow = this.appWorkflow,
            upscaleMetadata = this.upscaleMetadata,
            skinEnhancerMetadata = this.skinEnhancerMetadata,
            relightLights = this.relightLights,
            isFavorite = this.isFavorite,
        )
    }

    // Flagged as NSFW, or the error message points to a moderation block.
    fun isModerated() = nsfw || errorMessage?.contains("NSFW", true) ?: false || errorMessage?.contains("moderation rules", true) ?: false

    // Failed or carrying an error message, and not blocked by moderation.
    fun isAvailable() = (status == LayoutMode.FAILED || !errorMessage.isNullOrBlank()) && !isModerated()

    // Falls back to "unknown" when tool is null, so a view built with tool = null reads "Creation:
    // unknown"; otherwise it uses the tool's key.
    override fun accessibilityLabel(): String = "Creation: ${tool?.key ?: "unknown"}"

    // A plain class rather than a data class, so its equality comes only from the equals and
    // hashCode written below. Its constructor takes exactly the values content() passes. Any field
    // added to the constructor needs a matching clause in equals and, for a well spread hash, a
    // term in hashCode.
    inner class CreationContent(
        val prompt: String,
        val preview: String,
        val largePreview: String?,
        val url: String,
        val tool: ContentTypeInfo?,
        val width: Int,
        val height: Int,
        val aspectRatio: String,
        val mode: String,
        val api: String,
        val model: String,
        val modifiers: List<CreationModifier>,
        val cameraMotion: String,
        val fps: Int,
        val imageReferences: List<String>,
        val nsfw: Boolean,
        val isLiteMode: Boolean,
        val videoTime: Int,
        val status: LayoutMode,
        val creationDate: String,
        val generationTime: Int,
        val errorMessage: String?,
        val identifier: String?,
        val videoUrl: String,
        val name: String,
        val projectUrl: String,
        val media: List<Media>,
        val duration: Float,
        val content: String,
        val isSelected: Boolean,
        val shouldBlockNsfw: Boolean,
        val openPreview: Boolean,
        val folderReference: String?,
        val communityCreationId: Int,
        val likes: Int,
        val isLiked: Boolean,
        val isFavorite: Boolean,
        val creatorAvatar: String?,
        val tags: List<String>,
        val creatorUsername: String,
        val cinematographer: CinematographerView?,
        val modelLogoUrl: String,
        val modelName: String,
        val appWorkflow: AppWorkflow?,
    ) {
        /**
         * Compares every constructor field with ==, so lists such as modifiers, tags and media
         * match element by element in order, and two nulls in a nullable field count as equal. The
         * is check accepts a CreationContent built by any CreationView, so the contents of two
         * different views with the same values are equal. Every field hashed below is also
         * compared here, which keeps equal objects at equal hashes.
         */
        override fun equals(other: Any?): Boolean =
            other is CreationContent && other.prompt == prompt && other.preview == preview &&
                other.largePreview == largePreview && other.url == url && other.tool == tool &&
                other.width == width && other.height == height && other.aspectRatio == aspectRatio &&
                other.mode == mode && other.api == api && other.model == model &&
                other.modifiers == modifiers && other.cameraMotion == cameraMotion && other.fps == fps &&
                other.imageReferences == imageReferences && other.nsfw == nsfw &&
                other.isLiteMode == isLiteMode && other.videoTime == videoTime && other.status == status &&
                other.creationDate == creationDate && other.generationTime == generationTime &&
                other.errorMessage == errorMessage && other.identifier == identifier &&
                other.videoUrl == videoUrl && other.name == name && other.projectUrl == projectUrl &&
                other.media == media && other.duration == duration && other.content == content &&
                other.isSelected == isSelected && other.shouldBlockNsfw == shouldBlockNsfw &&
                other.openPreview == openPreview && other.folderReference == folderReference &&
                other.communityCreationId == communityCreationId && other.likes == likes &&
                other.isLiked == isLiked && other.isFavorite == isFavorite &&
                other.creatorAvatar == creatorAvatar && other.creatorUsername == creatorUsername &&
                other.tags == tags && other.cinematographer == cinematographer &&
                other.modelLogoUrl == modelLogoUrl && other.modelName == modelName &&
                other.appWorkflow == appWorkflow

        override fun hashCode(): Int {
            // Folds all fields with the 31 * result + field pattern, starting from width; Int
            // arithmetic wraps on overflow without error. For width 2 and height 3, the value
            // after the next line is 31 * 2 + 3 = 65.
            var result = width
            result = 31 * result + height
            // Boolean hashes are 1231 for true and 1237 for false on the JVM, so with nsfw false
            // the running value 65 becomes 31 * 65 + 1237 = 3252.
            result = 31 * result + nsfw.hashCode()
            result = 31 * result + isLiteMode.hashCode()
            result = 31 * result + videoTime
            result = 31 * result + generationTime
            // duration is hashed through Float.hashCode, which works on the float's bit pattern.
            result = 31 * result + duration.hashCode()
            result = 31 * result + prompt.hashCode()
            result = 31 * result + preview.hashCode()
            // Nullable fields contribute 0 when null, so a null largePreview and one whose hash is
            // 0 feed the same term.
            result = 31 * result + (largePreview?.hashCode() ?: 0)
            result = 31 * result + url.hashCode()
            result = 31 * result + (tool?.hashCode() ?: 0)
            result = 31 * result + aspectRatio.hashCode()
            result = 31 * result + mode.hashCode()
            result = 31 * result + api.hashCode()
            result = 31 * result + model.hashCode()
            result = 31 * result + modifiers.hashCode()
            result = 31 * result + cameraMotion.hashCode()
            // Int fields such as fps, communityCreationId and likes are added as their own value,
            // so a like count going from 4 to 5 changes the result.
            result = 31 * result + fps
            result = 31 * result + imageReferences.hashCode()
            result = 31 * result + status.hashCode()
            result = 31 * result + creationDate.hashCode()
            result = 31 * result + (errorMessage?.hashCode() ?: 0)
            result = 31 * result + (identifier?.hashCode() ?: 0)
            result = 31 * result + videoUrl.hashCode()
            result = 31 * result + name.hashCode()
            result = 31 * result + projectUrl.hashCode()
            result = 31 * result + media.hashCode()
            // This is the content String property, not the content() method of the outer view.
            result = 31 * result + content.hashCode()
            result = 31 * result + isSelected.hashCode()
            result = 31 * result + shouldBlockNsfw.hashCode()
            result = 31 * result + openPreview.hashCode()
            result = 31 * result + (folderReference?.hashCode() ?: 0)
            result = 31 * result + communityCreationId
            result = 31 * result + likes
            result = 31 * result + isLiked.hashCode()
            result = 31 * result + isFavorite.hashCode()
            result = 31 * result + (creatorAvatar?.hashCode() ?: 0)
            result = 31 * result + creatorUsername.hashCode()
            result = 31 * result + tags.hashCode()
            result = 31 * result + (cinematographer?.hashCode() ?: 0)
            result = 31 * result + modelLogoUrl.hashCode()
            result = 31 * result + modelName.hashCode()
            result = 31 * result + (appWorkflow?.hashCode() ?: 0)
            // The order of terms here differs from the order in equals. Only the set of fields
            // matters for consistency, but reordering terms changes the resulting numbers.
            return result
        }
    }
}
