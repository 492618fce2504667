/*
 * Holds the settings and inputs of one image generation as an immutable value, made Parcelable so
 * it can be passed through Bundles or Intents.
 */
package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel code from every constructor property, so each added field must
 * have a type that Parcel can write.
 */
@Parcelize
data class ImageGenerationMetadata(
    val id: Long,
    val mode: String,
    val prompt: String,
    val aspectRatio: String,
    val width: Int,
    val height: Int,
    val resolution: String?,
    val modifiers: List<CreationModifier>,
    val references: List<TaggedImageReference>?,
    val cinematographer: CinematographerView?,
    val createdAt: Long,
) : Parcelable
