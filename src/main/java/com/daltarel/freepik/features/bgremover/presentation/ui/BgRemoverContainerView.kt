/*
 * Inflates a layout for previewing an image during background removal and exposes its child views
 * so callers can change them. A BgRemoverTouchListener is attached to the touch area and given
 * this container. setPreviewImage loads a URL into the preview image.
 */
package com.daltarel.freepik.features.bgremover.presentation.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.daltarel.freepik.R
import com.daltarel.freepik.core.extension.loadImage

/**
 * The super call passes DEFAULT_VALUE, which is 0, as defStyleAttr.
 */
class BgRemoverContainerView(
    private val context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs, DEFAULT_VALUE) {

    companion object {

        const val DEFAULT_VALUE = 0
    }

    val rootLayout: ConstraintLayout
    val previewImage: ImageView
    val secondaryImage: ImageView
    val placeholderView: View
    val overlayView: View
    val touchArea: View

    /**
     * The layout must be inflated into this view before the findViewById lookups, because they
     * search the children it adds.
     */
    init {

        // Inflate layout
        inflate(context, R.layout.view_bg_remover_container, this)

        // Layout
        rootLayout = findViewById(R.id.rootLayout)
        previewImage = findViewById(R.id.previewImage)
        secondaryImage = findViewById(R.id.secondaryImage)
        placeholderView = findViewById(R.id.placeholderView)
        overlayView = findViewById(R.id.overlayView)
        touchArea = findViewById(R.id.touchArea)

        // Touch Area - Setup Touch Listener
        touchArea.setOnTouchListener(BgRemoverTouchListener(this))
    }

    fun setPreviewImage(url: String) {

        // Loading is delegated to the loadImage extension.
        previewImage.loadImage(url)
    }
}
