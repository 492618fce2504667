package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Header badge of a use case ("hero" card): its background and the text of its button. */
@Parcelize
data class ToolBadge(
    val background: BackgroundItem?,
    val buttonText: String?,
) : Parcelable
