/*
 * Paints a scrim drawable over the system-window inset areas around its children. fitSystemWindows
 * stores the insets and enables drawing, draw then fills four edge strips, and attach and detach
 * link the drawable's callback to the view.
 */
package com.daltarel.freepik.core.platform

import res.Styleable

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.FrameLayout

import m0.b0_2

class ScrimInsetsFrameLayout(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    /**
     * Copy of the last insets received; while it is null, draw paints nothing.
     */
    @JvmField
    var systemInsets: Rect? = null
    /**
     * Reused for every strip so draw allocates no Rect per frame.
     */
    @JvmField
    val drawBounds: Rect = Rect()

    @JvmField
    var scrimDrawable: Drawable? = null

    init {
        val a = context.obtainStyledAttributes(
            attrs, Styleable.ScrimInsetsFrameLayout,
            0, 0
        )
        // Null when the attribute is absent, which keeps drawing switched off.
        scrimDrawable = a.getDrawable(1)
        a.recycle()

        // Drawing starts off because no insets are known yet.
        setWillNotDraw(true)
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        val width = width
        val height = height
        val systemInsets = systemInsets
        val scrimDrawable = scrimDrawable
        if (systemInsets != null && scrimDrawable != null) {
            val count = canvas.save()
            // Offsetting by the scroll position keeps the strips on the view's edges while content
            // scrolls; restoreToCount undoes it.
            canvas.translate(scrollX.toFloat(), scrollY.toFloat())

            // Top
            drawBounds.set(0, 0, width, systemInsets.top)
            scrimDrawable?.apply {
                bounds = drawBounds
                draw(canvas)
            }

            // Bottom
            drawBounds.set(
                0, height - systemInsets.bottom,
                width, height
            )
            scrimDrawable?.apply {
                bounds = drawBounds
                draw(canvas)
            }

            // Left
            drawBounds.set(
                0, systemInsets.top, systemInsets.left,
                height - systemInsets.bottom
            )
            scrimDrawable?.apply {
                bounds = drawBounds
                draw(canvas)
            }

            // Right
            drawBounds.set(
                width - systemInsets.right, systemInsets.top,
                width, height - systemInsets.bottom
            )
            scrimDrawable?.apply {
                bounds = drawBounds
                draw(canvas)
            }

            canvas.restoreToCount(count)
        }
    }

    @Suppress("DEPRECATION")
    override fun fitSystemWindows(insets: Rect): Boolean {
        systemInsets = Rect(insets)
        setWillNotDraw(scrimDrawable == null)
        b0_2.d.k(this)

        // The system insets are consumed here
        return true
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Lets the drawable request redraws; cleared on detach so it no longer refers to the view.
        scrimDrawable?.callback = this
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        scrimDrawable?.callback = null
    }

    fun setOnInsetsCallback(callback: OnInsetsCallback?) {
        // The callback is not stored or invoked.
    }

    interface OnInsetsCallback
}
