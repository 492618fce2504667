package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/** The explore screen's error row (no section could be loaded): a message and a retry button ([onRetry]). */
class ExploreErrorDelegate(
    private val onRetry: () -> Unit,
) : DelegateAdapter<ExploreErrorItem, ExploreErrorDelegate.ViewHolder>(ExploreErrorItem::class.java) {

    class ViewHolder(val binding: EmptyViewBinding) : RecyclerView.ViewHolder(binding.root)

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ViewHolder(EmptyViewBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun bindViewHolder(model: ExploreErrorItem, holder: ViewHolder, payloads: List<DelegateAdapterItem.Payload>) {
        holder.binding.actionButton.setText(R.string.retry)
        holder.binding.actionButton.setOnClickListener { onRetry() }
    }
}
