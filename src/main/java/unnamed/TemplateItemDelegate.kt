package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter

/**
 * Delegate adapter that shows [TemplateView] items as cards with a title and a preview image.
 *
 * <b>Layout:</b> template_item_view.xml
 */
class TemplateItemDelegate(private val model: ItemHost) :
    DelegateAdapter<RecyclerView.ViewHolder, TemplateView>(TemplateView::class.java) {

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
        payloads: List<Any>
    ) {
        // The cast holds because createViewHolder always returns a TemplateViewHolder; any other
        // holder type here would throw ClassCastException.
        val binding = (viewHolder as TemplateViewHolder).binding

        binding.titleTv.text = model.title
        binding.previewIv.apply {
            loadImage(model.previewUrl) {
                placeholder(R.drawable.bg_placeholder_gray)
                error(R.drawable.bg_placeholder_gray)
                downsample()
            }
        }

        // The listener is set again on every bind, so a recycled row reports the item it now
        // shows.
        binding.root.setOnClickListener {
            // Qualified because the parameter named model shadows the constructor's ItemHost.
            this@TemplateItemDelegate.model.onItemClick(model)
        }
    }

    inner class TemplateViewHolder(
        internal val binding: TemplateItemViewBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
