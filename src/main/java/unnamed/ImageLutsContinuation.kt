/*
 * Fetches image LUTs, user ones included, from the remote API and turns each into a LutItemModel.
 * A null data list yields an empty result.
 */
package unnamed

class ImageLutsContinuation(
    private val editApiDataSource: EditApiDataSource
) {

    suspend fun run(): List<LutItemModel> {
        val response = editApiDataSource.remoteApi.listLuts(
            type = "image",
            includeUserLuts = true
        )
        val schemes = response.data.orEmpty()
        return schemes.map { scheme ->
            val isCustom = scheme.userId != null
            LutItemModel(
                id = scheme.id,
                name = scheme.name?.takeIf { it.isNotBlank() }
                    ?: "LUT ${scheme.id}",
                category = if (isCustom) LutCategory.CUSTOM
                else LutCategory.entries.firstOrNull { it.slug != null && it.slug == scheme.category }
                    ?: LutCategory.COLOR,
                previewUrl = scheme.luttedThumbnailUrl ?: scheme.thumbnailUrl,
                downloadUrl = if (isCustom) scheme.signedUrl else null,
                isCustom = isCustom
            )
        }
    }
}
