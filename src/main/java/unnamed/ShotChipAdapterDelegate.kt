package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.daltarel.freepik.features.editchat.presentation.model.ReferenceImageView
import com.google.android.material.chip.Chip

/**
 * One reference of the video generator (image, video, audio, character or product) as a chip:
 * a tap opens it, the close icon removes it, a long press previews it.
 */
class ShotChipAdapterDelegate(
    private val onClick: (ReferenceImageView) -> Unit,
    private val onRemove: (ReferenceImageView) -> Unit,
    private val onPreview: (ReferenceImageView) -> Unit
) : DelegateAdapter<ReferenceImageView, ShotChipAdapterDelegate.ViewHolder>(ReferenceImageView::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ViewHolder(Chip(parent.context))

    override fun bindViewHolder(
        model: ReferenceImageView,
        holder: ViewHolder,
        payloads: List<DelegateAdapterItem.Payload>
    ) {
        val chip = holder.chip
        chip.text = model.label
        // An upload still running cannot be removed yet.
        chip.isCloseIconVisible = !model.isUploading
        chip.setOnClickListener { onClick(model) }
        chip.setOnCloseIconClickListener { onRemove(model) }
        chip.setOnLongClickListener {
            onPreview(model)
            true
        }
    }

    class ViewHolder(val chip: Chip) : RecyclerView.ViewHolder(chip)
}
