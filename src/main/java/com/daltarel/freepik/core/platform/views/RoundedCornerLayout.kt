package com.daltarel.freepik.core.platform.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.daltarel.freepik.R
import unnamed.CornerAttrs
import unnamed.CornerOutlineProvider

/**
 * Layout container que aplica bordas arredondadas e recorte (clipping) aos seus filhos via outline.
 *
 * Funcionamento:
 * - Consome o raio inicial via atributo, fallback para dimens
 * - [setCornerRadius] atualiza o contorno (outline) para refletir o novo recorte
 */
class RoundedCornerLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs, 0) {

    internal var cornerRadius: Float

    init {
        // The dimen is the fallback when there are no attrs or the attribute is unset.
        var radius = resources.getDimension(R.dimen.corner_radius)

        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, CornerAttrs.attrs)
            try {
                radius = a.getDimension(0, radius)
            } finally {
                a.recycle()
            }
        }

        cornerRadius = radius
        // Children are clipped to the outline. The outline is only re-read when it is invalidated,
        // which is why setCornerRadius calls invalidateOutline.
        clipToOutline = true
        outlineProvider = CornerOutlineProvider { cornerRadius }
    }

    fun setCornerRadius(radius: Float) {
        cornerRadius = radius
        invalidateOutline()
    }
}
