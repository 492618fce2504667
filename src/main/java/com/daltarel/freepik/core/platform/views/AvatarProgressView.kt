/*
 * A frame layout that shows an avatar image over a progress indicator. The indicator's colour is
 * chosen from three colours resolved once at construction. An optional XML attribute sets the
 * initial progress, and setProgressColor can later override the chosen colour.
 */
package com.daltarel.freepik.core.platform.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.daltarel.freepik.R
import com.daltarel.freepik.databinding.ViewAvatarProgressBinding
import unnamed.ImageRequestBuilder
import unnamed.normalizeImageUrl

class AvatarProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val binding: ViewAvatarProgressBinding

    private val lowColor: Int
    private val mediumColor: Int
    private val highColor: Int

    init {
        binding = ViewAvatarProgressBinding.inflate(LayoutInflater.from(context), this, true)

        lowColor = context.getColor(R.color.avatar_progress_color_low)
        mediumColor = context.getColor(R.color.avatar_progress_color_medium)
        highColor = context.getColor(R.color.avatar_progress_color_high)

        // The float at styleable index 0, defaulting to 0, goes through setProgress, so the colour
        // is applied as well.
        attrs?.let {
            context.obtainStyledAttributes(it, R.styleable.AvatarProgressView).apply {
                try {
                    val progress = getFloat(0, 0f)
                    setProgress(progress)
                } finally {
                    recycle()
                }
            }
        }
    }

    /**
     * An empty or null URL is passed as null; any other URL is normalized first.
     */
    fun setAvatarUrl(url: String?) {
        val imageView = binding.profileAvatar
        val request = ImageRequestBuilder(imageView)
        request.fetchById(300)
        request.setRotation(R.drawable.avatar_placeholder_01)
        request.loadImage(url?.takeIf { it.isNotEmpty() }?.let(::normalizeImageUrl))
    }

    /**
     * The bar uses the clamped value, but the colour uses the raw value. For example, 150 shows
     * 100 in the high colour, 60 gives medium, exactly 50 gives low, and -5 shows 0 in low.
     */
    fun setProgress(value: Float) {
        val progressValue = value.coerceIn(0f, 100f).toInt()
        binding.progressIndicator.progress = progressValue

        val progressColor = when {
            value > 75f -> highColor
            value > 50f -> mediumColor
            else -> lowColor
        }

        binding.progressIndicator.setIndicatorColor(progressColor)
    }

    fun setProgressColor(color: Int) {
        binding.progressIndicator.setIndicatorColor(color)
    }

}
