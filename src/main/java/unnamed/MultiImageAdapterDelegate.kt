/*
 * Binds image preview items in a delegate-based RecyclerView adapter: each row loads its preview
 * with Coil, and its remove button reports the item's inputId and index to the callback passed in.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

class MultiImageAdapterDelegate(
    /** Receives the field's inputId and the index of the image to remove. */
    private val onImageRemoved: (String, Int) -> Unit
) : DelegateAdapter<EditorItem.ImagePreview, MultiImageAdapterDelegate.ImageViewHolder>(
    EditorItem.ImagePreview::class.java
) {

    override fun createViewHolder(parent: ViewGroup): ImageViewHolder {
        // Each call inflates a new binding without attaching it to parent, because RecyclerView
        // attaches the row itself.
        val binding = ImagePreviewBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ImageViewHolder(binding)
    }

    override fun bindViewHolder(
        item: EditorItem.ImagePreview,
        holder: ImageViewHolder,
        payloads: List<DelegateAdapterItem.Payload>
    ) {
        holder.binding.apply {
            // 加载图片
            previewIv.load(item.previewUrl ?: "")


            // 设置删除按钮点击事件
            removeBtn.setOnClickListener {
                // The lambda captures the item bound here, so a recycled holder reports the item
                // that was bound to it last.
                onImageRemoved.invoke(item.inputId, item.index)
            }

        }
    }


    inner class ImageViewHolder(val binding: ImagePreviewBinding) :
        RecyclerView.ViewHolder(binding.root)
}
