/*
 * Adapter item for one category of use cases. id() gives its identity, content() copies its fields
 * into a UseCasesByCategoryContent, and accessibilityLabel() builds a text label from the title.
 * Both the outer class and the nested content type write their own equals, hashCode and toString,
 * and the toString output reports description and icon as null.
 */
package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

data class UseCasesByCategoryView(
    val id: String = "",
    val title: String,
    val heightScale: Float,
    val buttonAspectRatio: String?,
    val useCases: List<UseCaseView>?,
) : DelegateAdapterItem {
    data class UseCasesByCategoryContent(
        val id: String,
        val title: String,
        val heightScale: Float,
        val buttonAspectRatio: String?,
        val useCases: List<UseCaseView>?,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (UseCasesByCategoryContent::class.java != other?.javaClass) return false
            other as UseCasesByCategoryContent
            // heightScale uses Float ==, so NaN is never equal to NaN, and 0.0 equals -0.0.
            return id == other.id &&
                title == other.title &&
                buttonAspectRatio == other.buttonAspectRatio &&
                useCases == other.useCases &&
                heightScale == other.heightScale
        }

        override fun hashCode(): Int {
            // Hashes title before id, the opposite of the outer class, so the same field values
            // give different hashes in the two types.
            var result = (title.hashCode() * 31 + id.hashCode()) * 31
            // description and icon are always null and hash as 0
            result = (result + (buttonAspectRatio?.hashCode() ?: 0)) * 29791
            result = (result + (useCases?.hashCode() ?: 0)) * 31
            return heightScale.hashCode() + result
        }

        override fun toString(): String =
            "UseCasesByCategoryContent(id=$id, title=$title, heightScale=$heightScale, " +
                "buttonAspectRatio=$buttonAspectRatio, description=null, icon=null, useCases=$useCases)"
    }

    /**
     * An empty id falls back to the title, e.g. id "" with title "Art" gives the identity "Art".
     */
    override fun id(): Any = if (id.isEmpty()) title else id

    override fun content(): Any =
        with(this) {
            UseCasesByCategoryContent(
                id = id,
                title = title,
                heightScale = heightScale,
                buttonAspectRatio = buttonAspectRatio,
                useCases = useCases,
            )
        }

    override fun accessibilityLabel(): String = "Category: $title"

    /**
     * Combines id, title and heightScale in that order before the nullable fields; a null
     * buttonAspectRatio or useCases adds 0.
     */
    override fun hashCode(): Int {
        var result = (id.hashCode() * 31 + title.hashCode()) * 31
        result = (result + heightScale.hashCode()) * 31
        // description and icon are always null and hash as 0
        result = (result + (buttonAspectRatio?.hashCode() ?: 0)) * 29791
        return result + (useCases?.hashCode() ?: 0)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UseCasesByCategoryView) return false
        // compareTo treats NaN as equal to NaN and 0.0 as different from -0.0, unlike the nested
        // type's ==.
        return id == other.id &&
            title == other.title &&
            heightScale.compareTo(other.heightScale) == 0 &&
            buttonAspectRatio == other.buttonAspectRatio &&
            useCases == other.useCases
    }

    override fun toString(): String =
        "UseCasesByCategoryView(id=$id, title=$title, heightScale=$heightScale, " +
            "buttonAspectRatio=$buttonAspectRatio, description=null, icon=null, useCases=$useCases)"
}
