package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Background of a use case card: its media [type] (image or video), its url and a preview url. */
@Parcelize
data class BackgroundItem(
    val type: String,
    val url: String,
    val preview: String,
) : Parcelable
