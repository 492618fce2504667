package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter

class SerieResourceAdapter(
    val onResourceClick: (SerieResourceItem) -> Unit
) : DelegateAdapter<SerieResourceItem, SerieResourceAdapter.SerieResourceViewHolder>(
    SerieResourceItem::class.java
) {
    inner class SerieResourceViewHolder(val binding: SerieResourceRowBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun createViewHolder(parent: ViewGroup): SerieResourceViewHolder {
        val binding = SerieResourceRowBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return SerieResourceViewHolder(binding)
    }

    override fun bindViewHolder(item: SerieResourceItem, holder: SerieResourceViewHolder, payloads: List<Any>) {
        holder.binding.resourceImageTv.load(item.imageView.url.takeIf { it.isNotEmpty() }?.normalizeImageUrl()) {
            placeholder(R.drawable.bg_skeleton)
        }

        holder.binding.resourceImageTv.setOnClickListener {
            onResourceClick(item)
        }
    }
}
