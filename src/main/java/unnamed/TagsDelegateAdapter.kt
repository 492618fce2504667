/*
 * Binds a CreationTagsRowView into one RecyclerView row: a status pill with an icon and label, a
 * set of coloured chips for the user tags, and an add-tag button. Each bind rebuilds the chip
 * container from scratch and reattaches every click listener. The listeners forward the row, and
 * for chip close icons also the tag, to the three callbacks given at construction.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import androidx.core.content.ContextCompat
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.google.android.material.chip.Chip

/**
 * Adapter RecyclerView para mostrar una etiqueta de estado y las etiquetas de una creación.
 *
 */
internal class TagsDelegateAdapter(
    private val onItemClick: (CreationTagsRowView) -> Unit,
    private val onAddTagClick: (CreationTagsRowView) -> Unit,
    private val onTagCloseClick: (CreationTagsRowView, UserTag) -> Unit
) : DelegateAdapter<CreationTagsRowView, TagsDelegateAdapter.TagsRowViewHolder>(CreationTagsRowView::class.java) {

    /**
     * Inflates without attaching to the parent, since RecyclerView attaches the row view itself.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ItemCreationTagsRowBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return TagsRowViewHolder(binding)
    }

    /**
     * Bindea contenido del ViewHolder con un item de etiquetas.
     *
     * Params:
     * - view: Item origen.
     * - holder: ViewHolder target.
     * - payloads: Payloads del bind.
     *
     * Detalles técnicos:
     * 1. Renderiza icono/label semántico por estado.
     * 2. Reconstruye chips dinámicos con color por tag.
     * 3. Inserta CTA de añadir etiqueta y listeners contextuales.
     */
    override fun bindViewHolder(
        view: CreationTagsRowView,
        holder: TagsRowViewHolder,
        payloads: List<DelegateAdapterItem.Payload>
    ) {
        val currentOnItemClick = onItemClick
        val currentOnAddTagClick = onAddTagClick
        val currentOnTagCloseClick = onTagCloseClick

        val pb = holder.binding
        pb.statusIconIv.setImageResource(view.status.iconResId())
        pb.statusLabelTv.setText(view.status.labelText())

        pb.statusPillContainer.setOnClickListener {
            currentOnItemClick.invoke(view)
        }

        val context = pb.root.context
        val chipsContainer = pb.tagChipsContainer

        // Visibility depends on all tags, but only UserTag entries become chips, so a list with no
        // UserTag leaves a visible but empty container.
        val hasTags = view.tags.isNotEmpty()

        chipsContainer.visibility = if (hasTags) View.VISIBLE else View.GONE

        // Holders are recycled, so without this clear the chips from a previously bound row would
        // pile up.
        chipsContainer.removeAllViews()

        view.tags.filterIsInstance<UserTag>().forEach { tag ->
            val chip = LayoutInflater.from(context).inflate(
                R.layout.item_creation_tag_chip,
                chipsContainer,
                false
            ) as Chip

            // Both colours come from one lookup on tag.color; the background and close-icon tint
            // use colour state lists, and the text uses a plain colour.
            val colors = TagColors.getTagColor(tag.color)
            val bgColorRes = colors.backgroundColorRes
            val textColorRes = colors.textColorRes

            chip.text = tag.name
            chip.chipBackgroundColor = ContextCompat.getColorStateList(context, bgColorRes)
            chip.setTextColor(context.getColor(textColorRes))
            chip.closeIconTint = ContextCompat.getColorStateList(context, textColorRes)

            // The listener captures this row and this tag, so closing a chip reports exactly that
            // pair.
            chip.setOnCloseIconClickListener {
                currentOnTagCloseClick.invoke(view, tag)
            }

            chipsContainer.addView(chip)
        }

        // Listeners are replaced on every bind, so a click always reports the row that is
        // currently bound.
        pb.addTagIv.setOnClickListener {
            currentOnAddTagClick.invoke(view)
        }
    }

    class TagsRowViewHolder(val binding: ItemCreationTagsRowBinding) : RecyclerView.ViewHolder(binding.root)
}
