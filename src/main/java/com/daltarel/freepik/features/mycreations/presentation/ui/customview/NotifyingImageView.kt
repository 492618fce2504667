package com.daltarel.freepik.features.mycreations.presentation.ui.customview

import android.content.Context
import android.graphics.drawable.Drawable

import androidx.appcompat.widget.AppCompatImageView

/**
 * ImageView that refreshes the clip and labels of [BeforeAfterCompareView] and triggers
 * [BeforeAfterCompareView.startRevealAnimation] once a drawable has been set.
 */
class NotifyingImageView(
    context: Context,
    private val view: BeforeAfterCompareView
) : AppCompatImageView(context) {

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)

        // A null drawable triggers no refresh and no reveal; startRevealAnimation also returns
        // early while the after image has no drawable.
        if (drawable != null) {
            view.updateClipAndLabels()
            view.startRevealAnimation()
        }
    }
}
