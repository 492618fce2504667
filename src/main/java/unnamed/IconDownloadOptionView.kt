/*
 * An adapter item for one icon download option: id() keys it by iconId alone, and content() wraps
 * all four fields in an IconDownloadOptionContent. That content object defines equals and hashCode
 * over every field, so two items with the same values produce equal content.
 */
package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.daltarel.freepik.features.profile.presentation.model.ResourceContentAccess

data class IconDownloadOptionView(
    val iconId: Int,
    val resourceContentAccess: ResourceContentAccess,
    val format: ImageFormat,
    val iconSizes: IconSizes?,
) : DelegateAdapterItem {

    /**
     * Only iconId forms the id, so options for the same icon with different formats or sizes share
     * an id and differ only in content.
     */
    override fun id(): Any = iconId

    /**
     * Builds a new object on each call; equality rests on its equals, not on identity.
     */
    override fun content(): Any = IconDownloadOptionContent(
        iconId = iconId,
        resourceContentAccess = resourceContentAccess,
        format = format,
        iconSizes = iconSizes,
    )

    class IconDownloadOptionContent(
        val iconId: Int,
        val resourceContentAccess: ResourceContentAccess,
        val format: ImageFormat,
        val iconSizes: IconSizes?,
    ) {
        // Value equality over all four fields; a null iconSizes equals only another null.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is IconDownloadOptionContent) return false
            return iconId == other.iconId &&
                resourceContentAccess == other.resourceContentAccess &&
                format == other.format &&
                iconSizes == other.iconSizes
        }

        // Combines the same fields as equals with the usual 31 multiplier, and a null iconSizes
        // adds 0, so equal contents always hash alike.
        override fun hashCode(): Int {
            var result = iconId
            result = 31 * result + resourceContentAccess.hashCode()
            result = 31 * result + format.hashCode()
            result = 31 * result + (iconSizes?.hashCode() ?: 0)
            return result
        }
    }
}
