package unnamed

import android.os.Parcelable
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import kotlinx.parcelize.Parcelize

/**
 * One download format of a stock resource as the format picker lists it: [size] in bytes and a
 * ready-made [description]. The zip entry uses formatId and size -1.
 */
@Parcelize
data class FormatDetailItem(
    val formatId: Int,
    val size: Int,
    val name: String,
    val description: String,
) : DelegateAdapterItem, Parcelable {
    override fun id(): Any = formatId

    override fun content(): Any = this
}
