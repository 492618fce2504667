package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * @param available whether the unlimited config is available
 * @param params the parameters for the unlimited config
 */
@Parcelize
data class UnlimitedConfig(
    val available: Boolean = false,
    val params: Map<String, String> = emptyMap()
) : Parcelable
