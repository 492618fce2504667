/*
 * Holds one collection record parsed by Moshi, with most fields nullable and defaulted.
 * asDomainModel builds a CollectionModel from it: it reduces previews to their URLs, turns the
 * ownership label into an enum, converts the nested stats, and parses created_at as a UTC
 * timestamp. Missing text and flag values become empty strings or false.
 */
package com.daltarel.freepik.data.remote.users.collections

import com.daltarel.freepik.data.remote.freepik.video.ImageScheme
import com.squareup.moshi.Json
import unnamed.CollectionModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

data class CollectionScheme(
    // Collection identifier
    @Json(name = "id")
    val id: Int,


    // Collection name
    @Json(name = "name")
    val name: String? = "",


    // Collection description
    @Json(name = "description")
    val description: String? = "",


    // Collection URL
    @Json(name = "url")
    val url: String? = "",


    // Collection premium
    @Json(name = "premium")
    val premium: Boolean? = false,


    // Collection type
    @Json(name = "type")
    val type: String? = "",


    // Collection previews
    @Json(name = "previews")
    val previews: List<ImageScheme>? = null,


    // Collection stats
    @Json(name = "stats")
    val stats: CollectionStatsScheme? = null,


    // Collection slug
    @Json(name = "slug")
    val slug: String? = "",


    // User identifier
    @Json(name = "user_id")
    val userId: Int? = 0,


    // Collection ownership
    @Json(name = "ownership")
    val ownership: String? = "",


    // Contains resource in collection?
    @Json(name = "has_resource_in_collection")
    val hasResourceInCollection: Boolean? = false,


    // Collection creation date
    @Json(name = "created_at")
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
        // A null previews list stays null rather than becoming empty.
        val previewUrls = previews
            ?.map { image -> image.url }
        // A null or unrecognised ownership label becomes NONE.
        val collectionOwnership = ownership.toCollectionOwnership()
        // Null stats give null stats in the model.
        val collectionStats = stats?.asDomainModel()

        // Fractional seconds are dropped so the UTC timestamp matches the expected pattern
        var creationDate: Date? = null
        var created = createdAt
        // An empty or null createdAt skips parsing, so createdAt stays null.
        if (!created.isNullOrEmpty()) {
            if (created.contains(".")) {
                // Everything from the first dot on is cut and a literal Z is put back, so a
                // fraction like ".123Z" becomes "Z". A value without a dot must already end in Z.
                created = created.split(".")[0] + "Z"
            }
            // The Z is a quoted literal, not a zone pattern, so only the UTC zone set below makes
            // the parse read the text as UTC.
            val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
            format.timeZone = TimeZone.getTimeZone("UTC")
            try {
                // A parse failure is printed and leaves creationDate null, so the mapping still
                // returns a model.
                creationDate = format.parse(created)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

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
