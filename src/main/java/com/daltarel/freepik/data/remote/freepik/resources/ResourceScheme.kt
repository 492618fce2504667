/*
 * Describes one resource as the remote API returns it, decoded by Moshi, where the @Json
 * annotations map snake_case keys to properties, and converts it to the domain ResourceDetail.
 * asDomainModel is the entry point. It passes nested related items, which are ResourceScheme
 * objects too, through the private helpers asRelatedResource and asSeriesResource. Those helpers
 * keep only an id, a name and an ImageInfo holding the aspect ratio and preview URL. Missing
 * optional parts become zeros, empty strings or empty lists, though a few domain fields can still
 * be null.
 */
package com.daltarel.freepik.data.remote.freepik.resources

import com.daltarel.freepik.data.remote.freepik.common.AuthorScheme
import com.daltarel.freepik.data.remote.freepik.common.KeywordScheme
import com.daltarel.freepik.features.trends.data.model.PreviewScheme
import unnamed.Author
import unnamed.ContentTypeModel
import unnamed.Keyword
import unnamed.ImageInfo
import com.squareup.moshi.Json
import unnamed.ResourceDetail
import unnamed.ResourceImageRemote
import unnamed.SerieResource

data class ResourceScheme(
    val id: Int,
    val active: Boolean,
    val name: String,
    val slug: String,
    val type: String,
    @Json(name = "is_ai_generated")
    val isAiGenerated: Boolean,
    val premium: Boolean,
    val new: Boolean,
    val url: String,
    val preview: PreviewScheme,
    @Json(name = "has_prompt")
    val hasPrompt: Boolean,
    val prompt: String? = null,
    val author: AuthorScheme,
    val license: String,
    val created: String,
    @Json(name = "model_type")
    val modelType: String?,
    @Json(name = "model_subtype")
    val modelSubtype: String?,
    val dimensions: DimensionScheme?,
    @Json(name = "download_size")
    val downloadSize: Int,
    @Json(name = "available_formats")
    val availableFormats: AvailableFormatsScheme?,
    @Json(name = "related_resources")
    val relatedResources: RelatedResourcesScheme?,
    @Json(name = "related_tags")
    val relatedTags: List<KeywordScheme>?,
    @Json(name = "is_editable_in_wepik")
    val isEditable: Boolean,
    @Json(name = "creation_identifier")
    val creationIdentifier: String? = null
) {
    /**
     * Builds the domain detail field by field. Absent dimensions give a width and height of 0, and
     * a null model type or subtype becomes an empty string. Missing tags, series or suggestions
     * give empty lists, but author resources and available formats stay null when absent. The
     * single license string fills both fields of ContentTypeModel.
     */
    fun asDomainModel(): ResourceDetail {
        return ResourceDetail(
            id = id,
            name = name,
            created = created,
            premium = premium,
            license = ContentTypeModel(license, license),
            author = author.asDomainModel().let { Author(it.id, it.name, it.slug, it.avatar) },
            width = dimensions?.width ?: 0,
            height = dimensions?.height ?: 0,
            type = type,
            previewUrl = preview.url,
            isAiGenerated = isAiGenerated,
            modelType = modelType.orEmpty(),
            modelSubtype = modelSubtype.orEmpty(),
            hasPrompt = hasPrompt,
            prompt = prompt,
            isEditable = isEditable,
            link = url,
            downloadSize = downloadSize,
            keywords = relatedTags?.map { Keyword(it.title) }.orEmpty(),
            seriesResources = relatedResources?.series?.items?.map { it.asSeriesResource() }.orEmpty(),
            relatedResources = relatedResources?.suggested?.map { it.asRelatedResource() }.orEmpty(),
            authorResources = relatedResources?.author?.map { it.asRelatedResource() },
            availableFormats = availableFormats?.asDomainModel()?.filterNotNull(),
            creationIdentifier = creationIdentifier
        )
    }

    /**
     * Reduces a nested suggested or author resource to its id, name, license and an image made of
     * the aspect ratio and preview URL.
     */
    private fun asRelatedResource(): ResourceImageRemote = ResourceImageRemote(
        id = id,
        name = name,
        license = license,
        image = ImageInfo(
            // width / height, or 0 when the height is unknown
            ratio = dimensions?.let {
                // For a 1200×800 preview this gives 1200 / 800f = 1.5f. The zero check matters
                // because dividing by 0f yields Infinity or NaN instead of throwing.
                if (it.height != 0) it.width.div(it.height.toFloat()) else 0f
            } ?: 0f,
            url = preview.url
        )
    )

    /**
     * Does the same reduction for series items, except that the name becomes the title and no
     * license is kept.
     */
    private fun asSeriesResource(): SerieResource = SerieResource(
        id = id,
        title = name,
        image = ImageInfo(
            // width / height, or 0 when the height is unknown
            ratio = dimensions?.let {
                if (it.height != 0) it.width.div(it.height.toFloat()) else 0f
            } ?: 0f,
            url = preview.url
        )
    )
}
