/*
 * A data class holding a resource's detail fields. Only id, title, publishedDate, type and image
 * have no defaults, and the list, author and license fields may be null.
 */
package unnamed

import com.daltarel.freepik.features.profile.presentation.model.ResourceContentAccess

data class ResourceDetailView(
    val id: Int,
    val title: String,
    val premium: Boolean = false,
    val license: ContentTypeModel? = null,
    val publishedDate: String,
    val type: String,
    val isAiGenerated: Boolean = false,
    val modelType: String = "",
    val modelSubtype: String = "",
    val hasPrompt: Boolean = false,
    val prompt: String? = null,
    val isEditable: Boolean = false,
    val image: ImageItem2?,
    val width: Int = 0,
    val height: Int = 0,
    val downloadSize: Int = 0,
    val author: AuthorView? = null,
    val shareLink: String = "",
    val keywords: List<KeywordView>? = null,
    val seriesResources: List<SerieResourceView>? = null,
    val relatedResources: List<SerieResourceView>? = null,
    val authorResources: List<SerieResourceView>? = null,
    val attributionInfoView: Any? = null,
    val availableFormats: List<FormatDetailItem>? = null,
    val contentAccess: ResourceContentAccess = ResourceContentAccess.FREE,
    val creationIdentifier: String? = null
) {
    companion object {
        /**
         * Placeholder with id 0, empty strings, a null image and every other field at its default,
         * including FREE content access. As a data class it equals any instance built with the
         * same values.
         */
        @JvmField
        val EMPTY = ResourceDetailView(
            id = 0,
            title = "",
            publishedDate = "",
            type = "",
            image = null
        )
    }
}
