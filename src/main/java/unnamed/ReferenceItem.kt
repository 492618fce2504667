package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/** One reference slot (startFrame, endFrame, reference, upload, ...) of a video model. */
@Parcelize
data class ReferenceItem(
    val type: String,
    val assetType: String,
    val allowed: Boolean,
    val required: Boolean,
    val limit: Int?,
    val constraints: VideoReferenceConstraints?,
    val requiredIf: @RawValue Map<String, Any?>?,
    val prohibitedIf: @RawValue Map<String, Any?>?,
    val prohibitedWith: List<String>,
    /** The slot's name (e.g. the reference kind it fills); blank when unnamed. */
    val name: String = "",
    /** The sources the slot accepts ("reference", "upload", ...). */
    val sources: List<String> = emptyList(),
) : Parcelable {
    fun getValues(): List<String> = sources
}
