/*
 * Declares five abstract methods over camera types, with no state or default bodies.
 */
package unnamed

import android.util.Range
import android.util.Rational
import androidx.camera.core.CameraControl

interface cf4 {
    fun a(): Range<Int>
    fun b(comp: p8d, lock: Boolean): xf2
    fun c(): Boolean
    fun d(e: CameraControl.OperationCanceledException)
    fun e(): Rational
}
