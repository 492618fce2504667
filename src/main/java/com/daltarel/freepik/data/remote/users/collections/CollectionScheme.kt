package com.daltarel.freepik.data.remote.users.collections

import com.daltarel.freepik.data.remote.freepik.video.ImageScheme
import unnamed.CollectionModel
import unnamed.JsonFieldName
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

data class CollectionScheme(
    // Collection identifier
    @JsonFieldName(name = "id")
    val id: Int,


    // Collection name
    @JsonFieldName(name = "name")
    val name: String? = "",


    // Collection description
    @JsonFieldName(name = "description")
    val description: String? = "",


    // Collection URL
    @JsonFieldName(name = "url")
    val url: String? = "",


    // Collection premium
    @JsonFieldName(name = "premium")
    val premium: Boolean? = false,


    // Collection type
    @JsonFieldName(name = "type")
    val type: String? = "",


    // Collection previews
    @JsonFieldName(name = "previews")
    val previews: List<ImageScheme>? = null,


    // Collection stats
    @JsonFieldName(name = "stats")
    val stats: CollectionStatsScheme? = null,


    // Collection slug
    @JsonFieldName(name = "slug")
    val slug: String? = "",


    // User identifier
    @JsonFieldName(name = "user_id")
    val userId: Int? = 0,


    // Collection ownership
    @JsonFieldName(name = "ownership")
    val ownership: String? = "",


    // Contains resource in collection?
    @JsonFieldName(name = "has_resource_in_collection")
    val hasResourceInCollection: Boolean? = false,


    // Collection creation date
    @JsonFieldName(name = "created_at")
    val createdAt: String? = "",
) {
    // ----------------------- //
    // -- as domain methods -- //
    /**
     * Retrieves collection information as [CollectionModel]
     *
     * @return Collection information as [CollectionModel]
     */
    // ----------------------- //

    fun asDomainModel(): CollectionModel {
        // Null previews stay null here rather than becoming an empty list.
        val previewUrls = previews
            ?.map { image -> image.url }
        // A missing ownership string resolves to NONE.
        val collectionOwnership = ownership.toCollectionOwnership()
        val collectionStats = stats?.asDomainModel()

        // Fractional seconds are dropped so the UTC timestamp matches the expected pattern
        var creationDate: Date? = null
        var created = createdAt
        if (!created.isNullOrEmpty()) {
            if (created.contains(".")) {
                // Everything after the first dot is replaced by "Z", so "...T10:20:30.123Z"
                // becomes "...T10:20:30Z".
                created = created.split(".")[0] + "Z"
            }
            // A new formatter is built on each call because SimpleDateFormat is not thread-safe.
            val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
            // 'Z' is matched as a literal, so without UTC the time would be read in the device's
            // zone.
            format.timeZone = TimeZone.getTimeZone("UTC")
            // A malformed timestamp leaves createdAt null instead of failing the whole mapping.
            try {
                creationDate = format.parse(created)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Null strings and flags fall back to empty strings and false here.
        return CollectionModel(
            id = id,
            name = name ?: "",
            description = description ?: "",
            url = url ?: "",
            previews = previewUrls,
            type = type ?: "",
            ownership = collectionOwnership,
            stats = collectionStats,
            hasResourceInCollection = hasResourceInCollection ?: false,
            isPremium = premium ?: false,
            createdAt = creationDate
        )
    }
}
