package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A generation template (prompt and settings for the image or video generator). */
@Parcelize
data class Template(
    val identifier: String,
    val title: String,
    val description: String,
    val previewUrl: String,
    val videoPreviewUrl: String?,
    val tool: String,
    val published: Boolean,
    val settings: TemplateSettings?,
) : Parcelable
