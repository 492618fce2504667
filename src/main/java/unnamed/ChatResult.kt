package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The video generation mode picked by the user, with the one model chosen in it (null when the
 * mode has none).
 */
@Parcelize
data class ChatResult(
    val id: Int,
    val logo: String?,
    val isDefault: Boolean,
    val localization: TextLocalization?,
    val model: VideoGenModelView?,
    val isAutoMode: Boolean,
    val isFeaturedShortcut: Boolean
) : Parcelable
