package com.daltarel.freepik.features.mycreations.presentation.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import unnamed.CreationStatus
import unnamed.CreationView
import unnamed.ItemCreationsBinding

/** One of the user's creations: its preview, its prompt, and its status while not finished. A tap hands it to [onItemClick]. */
class CreationsItemDelegate(
    private val onItemClick: (CreationView) -> Unit,
) : DelegateAdapter<CreationView, CreationsItemDelegate.ViewHolder>(CreationView::class.java) {

    class ViewHolder(val binding: ItemCreationsBinding) : RecyclerView.ViewHolder(binding.root)

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ViewHolder(ItemCreationsBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun bindViewHolder(model: CreationView, holder: ViewHolder, payloads: List<DelegateAdapterItem.Payload>) {
        Glide.with(holder.binding.imageIv).load(model.preview.ifEmpty { model.url }).into(holder.binding.imageIv)
        holder.binding.promptTv.text = model.prompt
        val finished = model.status == CreationStatus.FINISHED || model.status == CreationStatus.COMPLETED
        holder.binding.statusTv.isVisible = !finished
        holder.binding.statusTv.text = model.status.name.lowercase().replace('_', ' ')
        holder.binding.root.setOnClickListener { onItemClick(model) }
    }
}
