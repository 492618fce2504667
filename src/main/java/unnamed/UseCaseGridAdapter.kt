package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.databinding.ItemUseCaseGridImageBinding

class UseCaseGridAdapter(
    private val callbacks: UseCaseGridListener,
) : DelegateAdapter(UseCaseItem::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToParent is false because RecyclerView adds the item view itself.
        val binding = ItemUseCaseGridImageBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)

        return UseCaseGridViewHolder(binding)
    }

    override fun bindViewHolder(item: UseCaseItem, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        // The cast throws ClassCastException for any holder not built by createViewHolder above.
        with(holder as UseCaseGridViewHolder) {
            binding.apply {
                titleTv.text = item.title

                // An empty thumbnail url loads nothing
                ImageLoadRequest(backgroundIv).load(item.thumbnail?.url.orEmpty().ifEmpty { null }?.normalizeUrl())

                // The listener is replaced on every bind, so a recycled row reports the item bound
                // now, not an earlier one.
                root.setOnClickListener {
                    callbacks.onUseCaseClicked(item)
                }
            }
        }
    }

    inner class UseCaseGridViewHolder(
        val binding: ItemUseCaseGridImageBinding,
    ) : RecyclerView.ViewHolder(binding.root)
}
