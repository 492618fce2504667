package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter

class SubcategoryAdapter(
    private val clickHandler: SubcategoryClickHandler
) : DelegateAdapter<SubcategoryItem>(SubcategoryItem::class.java) {

    override fun bindViewHolder(
        item: SubcategoryItem,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // Throws ClassCastException if the holder was not created by this adapter's
        // createViewHolder.
        val vh: SubcategoryViewHolder = holder as SubcategoryViewHolder

        with(vh.binding) {
            title.text = item.title

            // A new loader is built on every bind, requesting width 300.
            val imageLoader = ImageLoader(backgroundImage)
                .apply { width(300) }

            // An empty previewUrl is passed as null, and imageUrlOrDefault is not called.
            imageLoader.loadImage(item.previewUrl.ifEmpty { null }?.imageUrlOrDefault())

            // The listener is replaced on each bind, so recycled views report the current item.
            root.setOnClickListener { clickHandler.onSubcategorySelected(item) }
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = SubcategoryItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return SubcategoryViewHolder(binding)
    }

    inner class SubcategoryViewHolder(
        val binding: SubcategoryItemBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
