package unnamed

import com.google.gson.Gson

/**
 * Room type converter for the cinematographer column of image_generation_metadata: the settings
 * are stored as JSON text, and null stays null.
 */
class CinematographerTypeConverter {
    private val gson = Gson()

    fun fromCinematographer(value: CinematographerView?): String? = value?.let { gson.toJson(it) }

    fun toCinematographer(json: String?): CinematographerView? =
        json?.let { gson.fromJson(it, CinematographerView::class.java) }
}
