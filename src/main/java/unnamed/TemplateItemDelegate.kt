/*
 * Binds TemplateView items in a delegate-based RecyclerView. createViewHolder inflates the card
 * into a TemplateViewHolder. bindViewHolder sets the title, loads the preview with Glide and
 * attaches the tap callback. Payloads are not read, so every bind redoes the full setup.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy

/**
 * Delegate adapter that shows [TemplateView] items as cards with a title and a preview image.
 *
 * <b>Layout:</b> template_item_view.xml
 */
class TemplateItemDelegate(private val onItemClick: (TemplateView) -> Unit) :
    DelegateAdapter<TemplateView, RecyclerView.ViewHolder>(TemplateView::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = TemplateItemViewBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return TemplateViewHolder(binding)
    }

    override fun bindViewHolder(
        model: TemplateView,
        viewHolder: RecyclerView.ViewHolder,
        payloads: List<DelegateAdapterItem.Payload>
    ) {
        val binding = (viewHolder as TemplateViewHolder).binding

        binding.titleTv.text = model.title
        // Loading into previewIv replaces any earlier request on the same recycled view. The gray
        // placeholder shows while the image loads and stays when the load fails.
        Glide.with(binding.previewIv)
            .load(model.previewUrl)
            .placeholder(R.drawable.bg_placeholder_gray)
            .error(R.drawable.bg_placeholder_gray)
            .downsample(DownsampleStrategy.DEFAULT)
            .into(binding.previewIv)

        // The listener is set on every bind, so a recycled card reports the model it shows now
        // rather than an earlier one.
        binding.root.setOnClickListener {
            onItemClick(model)
        }
    }

    inner class TemplateViewHolder(
        internal val binding: TemplateItemViewBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
