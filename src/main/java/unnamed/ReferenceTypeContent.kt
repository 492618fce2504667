/*
 * Parcelize generates the Parcelable code, so this bundle of type, icon id, label, two flags and
 * optional message can be parceled.
 */
package unnamed

import android.os.Parcelable
import androidx.annotation.DrawableRes
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReferenceTypeContent(
    val type: String,
    @DrawableRes
    val iconRes: Int,
    val label: String,
    val disabled: Boolean,
    val locked: Boolean,
    val disabledMessage: String?
) : Parcelable
