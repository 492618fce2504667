/*
 * Holds one page of a use-case form: its order, texts, optional image and fields, as a Parcelable
 * value.
 */
package unnamed

import android.os.Parcelable
import com.daltarel.freepik.features.editchat.domain.model.ImageMetadata
import kotlinx.parcelize.Parcelize

@Parcelize
data class UseCaseFormPage(
    val order: Int,
    val title: String,
    val subtitle: String,
    val description: String,
    val image: ImageMetadata?,
    val fields: List<UseCaseFormField>
) : Parcelable
