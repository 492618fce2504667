/*
 * Shows LoraView items whose isTraining is true as a RecyclerView row, inflating the training
 * layout and filling in the name and preview image. LoraViewAdapterDelegate tests the negation of
 * the same flag, so each LoraView matches exactly one of the two delegates.
 */
package com.daltarel.freepik.features.lora.presentation.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.daltarel.freepik.features.lora.presentation.model.LoraView

import coil.load
import unnamed.ItemLoraCharacterTrainingBinding
import unnamed.normalizeImageUrl

class LoraTrainingViewAdapterDelegate :
    DelegateAdapter<LoraView, LoraTrainingViewAdapterDelegate.LoraTrainingViewHolder>(
        LoraView::class.java
    ) {

    inner class LoraTrainingViewHolder(
        val binding: ItemLoraCharacterTrainingBinding
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * Only items in training are claimed here; all others fall to LoraViewAdapterDelegate.
     */
    override fun isFoViewType(item: LoraView): Boolean {
        return item.isTraining
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return LoraTrainingViewHolder(
            ItemLoraCharacterTrainingBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun bindViewHolder(
        item: LoraView,
        viewHolder: LoraTrainingViewHolder,
        payloads: List<DelegateAdapterItem.Payload>
    ) {
        val binding = viewHolder.binding
        // The title is the name prefixed with "@", so a name "mystyle" shows as "@mystyle".
        binding.titleTv.text = "@${item.name}"

        with(binding) {
            // An empty preview becomes null before normalizeImageUrl is reached, so that function
            // only ever sees non-empty strings and the image view is given null instead of an
            // empty address.
            resourceImageBgIv.load(
                item.preview.ifEmpty { null }?.let { normalizeImageUrl(it) }
            )

            root.setOnClickListener {
            }
        }
    }

}
