package unnamed

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/**
 * One share target in a share list: its icon and label, whether it can be picked, and whether the
 * icon is tinted with the foreground colour (the single-colour Download and More icons).
 */
data class ShareOptionItem(
    @JvmField val option: ShareOption,
    @JvmField @DrawableRes val iconRes: Int,
    @JvmField @StringRes val labelRes: Int,
    @JvmField val enabled: Boolean,
    @JvmField val tintWithForeground: Boolean,
) : DelegateAdapterItem {
    override fun id(): Any = option

    override fun content(): Any = this
}
