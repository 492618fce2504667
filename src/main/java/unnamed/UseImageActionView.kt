package unnamed

import androidx.annotation.DrawableRes
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/**
 * One row of the "use image" action sheet (ReferenceActionsFragment): [key] tells the sheet which
 * action was tapped; [description] is an optional second line.
 */
data class UseImageActionView(
    val key: String,
    @DrawableRes val iconRes: Int,
    val title: String,
    val kind: Kind,
    val description: String?,
) : DelegateAdapterItem {
    /** What the action does with the image. */
    enum class Kind { TOOL, RECREATE }

    override fun id(): Any = key
    override fun content(): Any = this
    override fun accessibilityLabel(): String = "Action: $title"
}
