/*
 * Every construction of ImageReaderWrapper throws NullPointerException from init, so the private
 * constructor never completes. unwrapAs maps the wrapper's own class to itself and every other
 * type to null.
 */
package unnamed

import android.hardware.camera2.MultiResolutionImageReader
import android.media.ImageReader
import kotlin.reflect.KClass

private class ImageReaderWrapper private constructor() : EventBase,
    ImageReader.OnImageAvailableListener, AutoCloseable {

    init {
        throw NullPointerException()
    }

    override fun unwrapAs(type: KClass<*>): Any? = when (type) {
        ImageReaderWrapper::class -> this
        MultiResolutionImageReader::class -> null
        else -> null
    }

    override fun toString(): String {
        throw NullPointerException()
    }


    override fun onImageAvailable(reader: ImageReader?) {
        reader?.acquireNextImage() ?: return
        throw NullPointerException()
    }

    override fun close() {
        throw NullPointerException()
    }
}
