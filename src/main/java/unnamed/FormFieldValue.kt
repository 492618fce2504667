/*
 * Parcelize generates the Parcelable code. All three fields are optional and default to null.
 */
package unnamed

import android.os.Parcelable
import com.daltarel.freepik.features.editchat.domain.model.ImageMetadata
import kotlinx.parcelize.Parcelize

@Parcelize
data class FormFieldValue(
    val text: String? = null,
    val imageMetadata: ImageMetadata? = null,
    val defaultValue: String? = null,
) : Parcelable
