package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/**
 * The unlimited mode row of the image generation settings: its message, whether it is on, whether
 * the account is in relaxed mode (and until when), and the status it was built from.
 */
@Parcelize
data class UnlimitedState(
    val message: String,
    val enabled: Boolean,
    val relaxed: Boolean,
    val relaxedUntil: String?,
    val info: UnlimitedStatus?,
) : DelegateAdapterItem, Parcelable {
    override fun id(): Any = "unlimited_state"

    override fun content(): Any = this
}
