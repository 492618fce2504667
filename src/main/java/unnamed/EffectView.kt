package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One effect picked for a generation, as the options, references and settings screens keep it:
 * its id, category and type ("framing" marks a camera effect), its name, label and text, its
 * preview url, and whether it is premium or locked for the user's plan.
 */
@Parcelize
data class EffectView(
    val id: String = "",
    val category: String = "",
    val name: String = "",
    val label: String = "",
    val text: String = "",
    val type: String = "",
    val url: String? = null,
    val premium: Boolean = false,
    val isLocked: Boolean = false,
) : Parcelable
