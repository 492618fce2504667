package unnamed

import androidx.core.view.isVisible
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/**
 * The stock picker's result collectors: kind 1 takes the list items, shows them and re-arms the
 * load-more listener (refresh clears it until the next page arrives); kind 0 takes the empty flag
 * and shows or hides the empty view.
 */
class ResultsStateListener(
    private val fragment: FramePickerStockFragment,
    private val kind: Byte,
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (kind.toInt()) {
            1 -> {
                fragment.delegateAdapter.submitList(value as List<DelegateAdapterItem>)
                fragment.delegateAdapter.listener = fragment
            }
            else -> fragment.binding?.emptyView?.isVisible = value as Boolean
        }
    }
}
