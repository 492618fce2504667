package com.daltarel.freepik.core.extension

import android.widget.ImageView
import com.bumptech.glide.Glide

/** Loads the image at [url] into this view. */
fun ImageView.loadImage(url: String) {
    Glide.with(this).load(url).into(this)
}
