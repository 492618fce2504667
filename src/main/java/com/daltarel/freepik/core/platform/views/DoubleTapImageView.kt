/*
 * An image view that turns a confirmed single tap into a click. Every touch event is passed to a
 * GestureDetector and reported as handled. Double taps are consumed and do not cause a click.
 */
package com.daltarel.freepik.core.platform.views

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import com.google.android.material.imageview.ShapeableImageView
import unnamed.OnDoubleClickListener

class DoubleTapImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ShapeableImageView(context, attrs) {

    private val gestureDetector = GestureDetector(context, TapGestureListener())

    /**
     * Returning true keeps the whole gesture stream coming to this view, which the detector needs
     * to tell single taps from double taps.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(event)
        return true
    }

    override fun performClick(): Boolean {
        super.performClick()
        return true
    }

    fun setOnDoubleClickListener(listener: OnDoubleClickListener) {
        // The listener is not kept; double taps are consumed without a callback.
    }

    /**
     * onSingleTapConfirmed fires only after the double-tap timeout passes without a second tap. A
     * second tap within that window goes to onDoubleTap instead and produces no click.
     */
    private inner class TapGestureListener : GestureDetector.SimpleOnGestureListener() {

        override fun onSingleTapConfirmed(event: MotionEvent): Boolean {
            performClick()
            return true
        }

        override fun onDoubleTap(event: MotionEvent): Boolean {
            return true
        }

    }

}
