/*
 * Binds a fixed list of CinematographerOption items into RecyclerView rows that show a label and
 * an icon. Each view holder gets its own Coil ImageLoader with an SVG decoder. Each holder also
 * remembers the last image URL it requested, so rebinding to the same URL skips a new request.
 * Items with no URL show the camera drawable.
 */
package com.daltarel.freepik.features.tti.presentation.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import unnamed.CinematographerOption
import unnamed.ItemCinematographerOptionBinding
import coil.ImageLoader
import coil.decode.SvgDecoder
import coil.request.ImageRequest

class CinematographerOptionAdapter(
    val items: List<CinematographerOption>,
) : RecyclerView.Adapter<CinematographerOptionAdapter.OptionViewHolder>() {
    class OptionViewHolder(
        val binding: ItemCinematographerOptionBinding,
        val imageLoader: ImageLoader,
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Last URL bound to this holder; null until the first bind.
         */
        var imageUrl: String? = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        val binding = ItemCinematographerOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // A new loader is built for each created holder, with SVG decoding added to its
        // components.
        val imageLoader = ImageLoader.Builder(parent.context)
            .components { add(SvgDecoder.Factory()) }
            .build()
        return OptionViewHolder(binding, imageLoader)
    }

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        val item = items[position]
        val binding = holder.binding
        val optionLabel = binding.optionLabel as TextView
        val optionIcon = binding.optionIcon as ImageView

        optionLabel.text = item.label
        val nextImageUrl = item.imageUrl
        // Skip when unchanged: a recycled holder bound to an item with the same URL keeps its
        // current icon without reloading.
        if (nextImageUrl != holder.imageUrl) {
            holder.imageUrl = nextImageUrl
            if (!nextImageUrl.isNullOrEmpty()) {
                ImageRequest.Builder(binding.root.context)
                    .data(nextImageUrl)
                    .target(optionIcon)
                    .placeholder(R.drawable.ic_camera)
                    .crossfade(0)
                    .build()
                    .let(holder.imageLoader::enqueue)
            } else {
                optionIcon.setImageResource(R.drawable.ic_camera)
            }
        }
    }

    override fun getItemCount(): Int = items.size
}
