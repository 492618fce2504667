package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What another screen hands to the agent when it opens it: the prompt to send, the creations to
 * attach and extra app context as a JSON object (read by AgentViewModel on AgentIntent.Launch).
 */
@Parcelize
data class AgentLaunch(
    val text: String,
    val attachments: List<Attachment> = emptyList(),
    val appContextJson: String = "{}",
) : Parcelable {
    @Parcelize
    data class Attachment(
        val type: String,
        val identifier: String,
        val mediaType: String,
    ) : Parcelable
}
