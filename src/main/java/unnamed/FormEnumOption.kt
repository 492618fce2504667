package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** One choice of an "enum" field of a use case form: the [key] sent and the [label] shown. */
@Parcelize
data class FormEnumOption(
    val key: String,
    val label: String
) : Parcelable
