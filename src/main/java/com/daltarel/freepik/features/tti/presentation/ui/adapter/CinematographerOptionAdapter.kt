package com.daltarel.freepik.features.tti.presentation.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import unnamed.CinematographerOption
import unnamed.ItemCinematographerOptionBinding
import unnamed.pi6
import unnamed.pj6
import unnamed.pnb
import unnamed.sh6
import unnamed.t82
import unnamed.xk9

class CinematographerOptionAdapter(
    val items: List<CinematographerOption>,
) : RecyclerView.Adapter<CinematographerOptionAdapter.OptionViewHolder>() {
    class OptionViewHolder(
        val binding: ItemCinematographerOptionBinding,
        val imageLoader: xk9,
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Last URL requested for this holder; it starts null, so a first bind with a null URL
         * leaves the inflated icon as is.
         */
        var imageUrl: String? = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        val binding = ItemCinematographerOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Each holder builds its own imageLoader once here and reuses it across rebinds.
        val imageLoader = sh6.a(parent.context).apply {
            d = t82.a().apply {
                e.add(pnb.a(0))
            }.c()
        }.a()
        return OptionViewHolder(binding, imageLoader)
    }

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        val item = items[position]
        val binding = holder.binding
        val optionLabel = binding.optionLabel as TextView
        val optionIcon = binding.optionIcon as ImageView

        optionLabel.text = item.label
        val nextImageUrl = item.imageUrl
        // Rebinding with the same URL skips the request, so repeated binds of one item do not
        // reload its icon.
        if (nextImageUrl != holder.imageUrl) {
            holder.imageUrl = nextImageUrl
            if (!nextImageUrl.isNullOrEmpty()) {
                pi6.a(binding.root.context).apply {
                    c = nextImageUrl
                    d_3 = pj6(optionIcon)
                    c()
                    p = R.drawable.ic_camera
                    b(0)
                }.a().let(holder.imageLoader::b)
            } else {
                // A null or empty URL shows the placeholder directly without any request.
                optionIcon.setImageResource(R.drawable.ic_camera)
            }
        }
    }

    override fun getItemCount(): Int = items.size
}
