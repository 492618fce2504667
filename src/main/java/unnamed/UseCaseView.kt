/*
 * Describes one use case entry as a parcelable delegate adapter item, with defaults so any field
 * can be omitted. Its identity is the id string alone. content() copies the displayable fields
 * into UseCaseViewContent, whose hand-written equals and hashCode cover only those fields. id,
 * hasDynamicAspectRatio and imageMetadata are not copied, so a change in them alone leaves the
 * content equal.
 */
package unnamed

import android.os.Parcelable
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.daltarel.freepik.features.editchat.domain.model.ImageMetadata
import com.daltarel.freepik.features.profile.presentation.model.ResourceContentAccess
import kotlinx.parcelize.Parcelize

@Parcelize
data class UseCaseView(
    val id: String = "",
    val title: String = "",
    val subtitle: String? = null,
    val description: String = "",
    val headerInfo: ToolBadge? = null,
    val background: BackgroundView? = null,
    val iconUrl: String? = null,
    val heightScale: Float? = null,
    val configParams: ImageContentAccess? = null,
    val resourceContentAccess: ResourceContentAccess = ResourceContentAccess.FREE,
    val deepLink: String = "",
    val inputType: String = "",
    val fromVersion: Int = 1,
    val toVersion: Int? = null,
    val aspectRatio: String? = null,
    val showOverlay: Boolean = true,
    val hasDynamicAspectRatio: Boolean = false,
    val imageMetadata: ImageMetadata? = null,
) : DelegateAdapterItem, Parcelable {

    /**
     * Identity ignores every field except id.
     */
    override fun id(): Any = id

    override fun content(): Any {
        // fromVersion goes into a nullable Int field here, and the argument order must match the
        // UseCaseViewContent constructor.
        return UseCaseViewContent(
            title,
            subtitle,
            description,
            headerInfo,
            background,
            iconUrl,
            heightScale,
            configParams,
            resourceContentAccess,
            deepLink,
            inputType,
            fromVersion,
            toVersion,
            aspectRatio,
            showOverlay,
        )
    }

    /**
     * For a title of "Portrait" this returns "UseCase: Portrait".
     */
    override fun accessibilityLabel() = "UseCase: " + title

    /**
     * As a data class it still gets copy and componentN, but its equals and hashCode are the
     * explicit ones below.
     */
    data class UseCaseViewContent(
        val title: String,
        val subtitle: String?,
        val description: String,
        val headerInfo: ToolBadge?,
        val background: BackgroundView?,
        val iconUrl: String?,
        val heightScale: Float?,
        val configParams: ImageContentAccess?,
        val resourceContentAccess: ResourceContentAccess,
        val deepLink: String,
        val inputType: String,
        val fromVersion: Int?,
        val toVersion: Int?,
        val aspectRatio: String?,
        val showOverlay: Boolean,
    ) {
        // heightScale is compared by float value, after all other fields
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Null or any object of another class compares unequal.
            if (javaClass != other?.javaClass) return false
            other as UseCaseViewContent
            // Every constructor field takes part, so contents differ when any one of the fifteen
            // fields differs.
            return title == other.title &&
                subtitle == other.subtitle &&
                description == other.description &&
                background == other.background &&
                iconUrl == other.iconUrl &&
                configParams == other.configParams &&
                resourceContentAccess == other.resourceContentAccess &&
                deepLink == other.deepLink &&
                inputType == other.inputType &&
                fromVersion == other.fromVersion &&
                toVersion == other.toVersion &&
                aspectRatio == other.aspectRatio &&
                showOverlay == other.showOverlay &&
                headerInfo == other.headerInfo &&
                heightScale == other.heightScale
        }

        override fun hashCode(): Int {
            // This hashes the same fields as equals, in a different order, multiplying by 31 at
            // each step, and a null field adds 0. With title "a" (hash 97) and a null subtitle,
            // the first two steps give 97, then 97 * 31 + 0 = 3007.
            var result = title.hashCode()
            result = 31 * result + (subtitle?.hashCode() ?: 0)
            result = 31 * result + description.hashCode()
            result = 31 * result + (background?.hashCode() ?: 0)
            result = 31 * result + (iconUrl?.hashCode() ?: 0)
            result = 31 * result + (configParams?.hashCode() ?: 0)
            result = 31 * result + resourceContentAccess.hashCode()
            result = 31 * result + deepLink.hashCode()
            result = 31 * result + inputType.hashCode()
            result = 31 * result + (headerInfo?.hashCode() ?: 0)
            result = 31 * result + (fromVersion?.hashCode() ?: 0)
            result = 31 * result + (toVersion?.hashCode() ?: 0)
            result = 31 * result + (aspectRatio?.hashCode() ?: 0)
            result = 31 * result + showOverlay.hashCode()
            result = 31 * result + (heightScale?.hashCode() ?: 0)
            return result
        }
    }
}
