/*
 * Renders each UseCaseView as a grid cell with its title and background image, and forwards taps
 * to the listener. The delegate adapter base, keyed on UseCaseView's class, calls createViewHolder
 * to inflate the cell's binding and bindViewHolder to fill it for each item.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.daltarel.freepik.databinding.ItemUseCaseGridImageBinding

class UseCaseGridAdapter(
    private val callbacks: UseCaseGridListener,
) : DelegateAdapter<UseCaseView, UseCaseGridAdapter.UseCaseGridViewHolder>(UseCaseView::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ItemUseCaseGridImageBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)

        return UseCaseGridViewHolder(binding)
    }

    override fun bindViewHolder(item: UseCaseView, holder: UseCaseGridViewHolder, payloads: List<DelegateAdapterItem.Payload>) {
        with(holder) {
            binding.apply {
                // A missing background is treated like an empty url. Any other url passes through
                // normalizeImageUrl before it is loaded.
                titleTv.text = item.title

                // An empty thumbnail url loads nothing
                backgroundIv.load(item.background?.url.orEmpty().ifEmpty { null }?.let { normalizeImageUrl(it) })

                // The click listener is replaced on every bind, so a recycled cell reports the
                // item it currently shows.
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
