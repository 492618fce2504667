package unnamed

import android.os.Parcelable
import com.daltarel.freepik.features.editchat.domain.model.ImageMetadata
import kotlinx.parcelize.Parcelize

/**
 * One field of a use case form page: what it asks for ([type], [label], its choices) and what the
 * user has entered so far ([fieldValue], [cursorPos]).
 */
@Parcelize
data class UseCaseFormField(
    val id: String,
    val type: String,
    val label: String = "",
    val placeholder: String = "",
    val description: String = "",
    val isRequired: Boolean = true,
    val allowCustomImage: Boolean = false,
    val images: List<ImageMetadata>? = null,
    val slider: FormSlider? = null,
    val options: List<String>? = null,
    val enumOptions: List<FormEnumOption>? = null,
    val fieldValue: FormFieldValue = FormFieldValue(),
    val cursorPos: Int = 0
) : Parcelable
