package unnamed

import android.os.Parcelable
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import kotlinx.parcelize.Parcelize

/**
 * One subcategory tile of a category topic page; it remembers its topic and the chip (category) it
 * was loaded for, and travels to the topic page in the fragment arguments.
 */
@Parcelize
data class SubcategoryItem(
    val id: String,
    val title: String,
    val previewUrl: String,
    val topicName: String,
    val chipKey: String,
) : DelegateAdapterItem, Parcelable {
    override fun id(): Any = id

    override fun content(): Any = this
}
