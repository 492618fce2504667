package unnamed

import android.view.inputmethod.InputConnection

/**
 * An InputConnection with one extra call, flushInput, beyond the platform interface.
 */
interface ImageInputConnection : InputConnection {
    fun flushInput()
}
