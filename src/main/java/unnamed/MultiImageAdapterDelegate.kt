package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter

class MultiImageAdapterDelegate(
    private val onImageRemoved: OnRemoveClickAction
) : DelegateAdapter<EditorItem.ImagePreviewItem, MultiImageAdapterDelegate.ImageViewHolder>(
    EditorItem.ImagePreviewItem::class.java
) {

    override fun createViewHolder(parent: ViewGroup): ImageViewHolder {
        // The view is not attached here, because RecyclerView attaches item views itself.
        val binding = ImagePreviewBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ImageViewHolder(binding)
    }

    override fun bindViewHolder(
        item: EditorItem.ImagePreviewItem,
        holder: ImageViewHolder,
        payloads: MutableList<Any>
    ) {
        holder.binding.apply {
            // 加载图片
            previewIv.imageLoader().load(item.previewUrl ?: "")


            // 设置删除按钮点击事件
            removeBtn.setOnClickListener {
                // The listener is set again on every bind, so a recycled holder reports the item
                // it currently shows and not one it showed before.
                onImageRemoved.invoke(item)
            }

        }
    }


    inner class ImageViewHolder(val binding: ImagePreviewBinding) :
        RecyclerView.ViewHolder(binding.root)
}
