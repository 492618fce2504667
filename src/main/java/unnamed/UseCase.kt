/*
 * Carries one use case's fields as a data class that @Parcelize makes Parcelable so it fits in a
 * Bundle; each property type, including ToolBadge, BackgroundItem and ImageContentAccess, must be
 * parcelable too.
 */
package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UseCase(
    val id: String,
    val title: String,
    val subtitle: String?,
    val description: String,
    val inputType: String,
    val isPremium: Boolean,
    val deepLink: String,
    val headerInfo: ToolBadge?,
    val background: BackgroundItem?,
    val iconUrl: String?,
    val configParams: ImageContentAccess,
    val fromVersion: Int,
    val toVersion: Int?,
    val buttonAspectRatio: String?
) : Parcelable
