package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The workflow app run a creation came from (fields as the local creation rows keep them). */
@Parcelize
data class AppWorkflow(
    val runId: Long?,
    val boardUuid: String?,
    val nodeId: String?,
    val appName: String?,
    val appSqid: String?,
    val step: String?,
) : Parcelable
