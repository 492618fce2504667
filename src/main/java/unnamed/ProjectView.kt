/*
 * An immutable project entry that the delegate adapters can show and that can travel as a
 * Parcelable. id() gives the item's identity, and content() copies every field except content into
 * a ProjectContent, whose hand-written equals and hashCode compare those copied fields.
 * writeToParcel and createFromParcel must handle the same fields in the same order, including the
 * presence flag and count for media, so any added field needs matching changes in both.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import java.util.ArrayList

data class ProjectView(
    val id: Long = -1L,
    val identifier: String? = null,
    val name: String = "",
    val preview: String = "",
    val videoUrl: String = "",
    val projectUrl: String = "",
    val width: Int = 1920,
    val height: Int = 1080,
    val duration: Float = 0f,
    val family: String = "",
    val createdAt: String = "",
    val dateForHumans: String = "",
    val nsfw: Boolean = false,
    val status: LayoutMode = LayoutMode.FINISHED,
    val media: List<Media>? = null,
    val content: String? = null,
    val page: Int = 1
) : DelegateAdapterItem, Parcelable {

    /**
     * Items left at the default all report -1.
     */
    override fun id() = id

    /**
     * The content string is not copied, so two items that differ only in content produce equal
     * ProjectContent.
     */
    override fun content() = ProjectContent(
        id, identifier, name, preview, videoUrl, projectUrl, width, height, duration,
        family, createdAt, dateForHumans, nsfw, status, media, page
    )

    /**
     * An empty name yields "Project: Untitled".
     */
    override fun accessibilityLabel() = "Project: ${name.ifEmpty { "Untitled" }}"

    class ProjectContent(
        val projectId: Long, val identifier: String?, val name: String, val preview: String,
        val videoUrl: String, val projectUrl: String, val width: Int, val height: Int,
        val duration: Float, val family: String, val createdAt: String, val dateForHumans: String,
        val nsfw: Boolean, val status: LayoutMode, val media: List<Media>?, val page: Int
    ) {
        // media is left out of equality and hashing
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Compares exact classes, so only another ProjectContent can be equal.
            if (javaClass != other?.javaClass) return false
            other as ProjectContent
            return projectId == other.projectId &&
                identifier == other.identifier &&
                name == other.name &&
                preview == other.preview &&
                videoUrl == other.videoUrl &&
                projectUrl == other.projectUrl &&
                width == other.width &&
                height == other.height &&
                duration == other.duration &&
                family == other.family &&
                createdAt == other.createdAt &&
                dateForHumans == other.dateForHumans &&
                nsfw == other.nsfw &&
                status == other.status &&
                page == other.page
        }

        override fun hashCode(): Int {
            // Folds in the same fields that equals compares, each as 31 * result plus its hash; a
            // null identifier adds 0.
            var result = projectId.hashCode()
            result = 31 * result + (identifier?.hashCode() ?: 0)
            result = 31 * result + name.hashCode()
            result = 31 * result + preview.hashCode()
            result = 31 * result + videoUrl.hashCode()
            result = 31 * result + projectUrl.hashCode()
            result = 31 * result + width
            result = 31 * result + height
            result = 31 * result + duration.hashCode()
            result = 31 * result + family.hashCode()
            result = 31 * result + createdAt.hashCode()
            result = 31 * result + dateForHumans.hashCode()
            result = 31 * result + nsfw.hashCode()
            result = 31 * result + status.hashCode()
            result = 31 * result + page
            return result
        }
    }

    override fun describeContents() = 0
    /**
     * This field order is the format that createFromParcel reads back, with nsfw written as 1 or
     * 0.
     */
    override fun writeToParcel(p: Parcel, f: Int) {
        p.writeLong(id); p.writeString(identifier); p.writeString(name); p.writeString(preview)
        p.writeString(videoUrl); p.writeString(projectUrl); p.writeInt(width); p.writeInt(height)
        p.writeFloat(duration); p.writeString(family); p.writeString(createdAt); p.writeString(dateForHumans)
        p.writeInt(if (nsfw) 1 else 0); status.writeToParcel(p, f)
        // Writes a presence flag and then, for a list, its size and each element; two media give
        // 1, 2, first, second, while null gives a single 0.
        media?.let { p.writeInt(1); p.writeInt(it.size); it.forEach { m -> m.writeToParcel(p, f) } } ?: p.writeInt(0)
        p.writeString(content); p.writeInt(page)
    }

    companion object CREATOR : Parcelable.Creator<ProjectView> {
        /**
         * Non-null strings are read with !!, so a parcel holding null in one of those slots throws
         * NullPointerException.
         */
        override fun createFromParcel(p: Parcel) = ProjectView(
            id = p.readLong(),
            identifier = p.readString(),
            name = p.readString()!!,
            preview = p.readString()!!,
            videoUrl = p.readString()!!,
            projectUrl = p.readString()!!,
            width = p.readInt(),
            height = p.readInt(),
            duration = p.readFloat(),
            family = p.readString()!!,
            createdAt = p.readString()!!,
            dateForHumans = p.readString()!!,
            nsfw = p.readInt() != 0,
            status = LayoutMode.CREATOR.createFromParcel(p),
            media = if (p.readInt() == 0) null else p.readInt().let { size -> ArrayList<Media>(size).apply { repeat(size) { add(Media.CREATOR.createFromParcel(p)) } } },
            content = p.readString(),
            page = p.readInt()
        )
        override fun newArray(n: Int) = arrayOfNulls<ProjectView>(n)
    }
}
