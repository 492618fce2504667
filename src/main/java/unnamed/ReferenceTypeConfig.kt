/*
 * Parcelable rules for one reference type: whether it is allowed or required, its count limit, its
 * sources, and cost and prompt flags.
 */
package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReferenceTypeConfig(
    val type: String,
    val allowed: Boolean,
    val required: Boolean,
    val limit: Int,
    val sources: List<String>,
    val affectsCost: Boolean,
    val processAsPrompt: Boolean
) : Parcelable
