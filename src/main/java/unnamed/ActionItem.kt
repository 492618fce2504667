package unnamed

import androidx.annotation.StringRes
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/** An action row of the lora selector's list (e.g. create a new character); the label identifies it. */
data class ActionItem(@StringRes val titleRes: Int) : DelegateAdapterItem {
    override fun id(): Any = titleRes
    override fun content(): Any = titleRes
}
