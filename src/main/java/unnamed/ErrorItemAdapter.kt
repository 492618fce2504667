/*
 * Shows the error row of the explore list and passes its retry tap to the caller. The delegate
 * adapter uses ErrorViewHolder to hold the inflated binding, and Callbacks to report retry taps.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

class ErrorItemAdapter(
    private val callbacks: Callbacks,
) : DelegateAdapter<ExploreErrorItem, ErrorItemAdapter.ErrorViewHolder>(modelClass = ExploreErrorItem::class.java) {

    class ErrorViewHolder(
        val binding: ItemExploreErrorBinding
    ) : RecyclerView.ViewHolder(binding.root)

    override fun createViewHolder(parent: ViewGroup): ErrorViewHolder {
        /**
         * attachToRoot is false because RecyclerView adds the row view to the parent itself.
         */
        return ErrorViewHolder(ItemExploreErrorBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun bindViewHolder(item: ExploreErrorItem, holder: ErrorViewHolder, payloads: List<DelegateAdapterItem.Payload>) {
        with(holder) {
            // The listener is set again on every bind and ignores both the item and the payloads,
            // so every error row triggers the same retry.
            binding.retryBtn.setOnClickListener { callbacks.onRetryBtClicked() }
        }
    }

    /** Receives the retry tap of the error row. */
    fun interface Callbacks {
        fun onRetryBtClicked()
    }
}
