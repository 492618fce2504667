package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter

/**
 * Delegate that renders ExploreErrorItem rows. The list adapter routes items to it by model class.
 */
class ErrorItemAdapter(
    private val callbacks: Callbacks,
) : DelegateAdapter<ExploreErrorItem, ErrorItemAdapter.ErrorViewHolder>(modelClass = ExploreErrorItem::class.java) {

    class ErrorViewHolder(
        val binding: ItemExploreErrorBinding
    ) : RecyclerView.ViewHolder(binding.root)

    override fun createViewHolder(parent: ViewGroup): ErrorViewHolder {
        return ErrorViewHolder(parent.viewBinding(ItemExploreErrorBinding::inflate))
    }

    /**
     * Payloads are ignored. The listener is set again on every bind, so recycled holders call the
     * current callbacks.
     */
    override fun bindViewHolder(item: ExploreErrorItem, holder: ErrorViewHolder, payloads: List<Any>) {
        with(holder) {
            binding.retryBtn.setOnClickListener { callbacks.onRetryBtClicked() }
        }
    }
}
