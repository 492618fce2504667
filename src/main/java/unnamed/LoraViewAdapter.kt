/*
 * Delegate adapter that binds LoraView items into training-item rows, showing the name prefixed
 * with @ and the preview image.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.features.lora.presentation.model.LoraView

class LoraViewAdapter(modelClass: Class<*>) : DelegateAdapter(modelClass) {

    override fun bindViewHolder(item: Any, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        item as LoraView
        holder as LoraViewHolder
        holder.binding.apply {
            title.text = "@${item.name}"
            // An empty preview string becomes null before URL normalisation, so the loader gets no
            // URL rather than an empty one.
            ImageViewLoader(backgroundImage).load(
                item.preview.takeIf { it.isNotEmpty() }?.normalizeImageUrl()
            )
            root.setOnClickListener {
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return LoraViewHolder(
            LoraCharacterTrainingItemBinding.inflate(
                LayoutInflater.from(parent.context), parent
            )
        )
    }

    /**
     * Claims an item only when it is a training LoraView; the cast throws for any other item type.
     */
    override fun isFoViewType(item: Any) = (item as LoraView).isTraining

    inner class LoraViewHolder(val binding: LoraCharacterTrainingItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
