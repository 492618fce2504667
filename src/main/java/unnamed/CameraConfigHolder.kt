/*
 * Holds one fixed config object and returns that same instance from k(). The nested builder keeps
 * its own options object, created by W() when the builder is constructed.
 */
package unnamed

open class CameraConfigHolder(val config: androidx.camera.core.impl.i) : androidx.camera.core.impl.s {
    final override fun k(): androidx.camera.core.impl.i {
        return config
    }

    class Builder : ConfigBuilder<CameraConfigHolder> {
        val options: androidx.camera.core.impl.p = androidx.camera.core.impl.p.W()

        override fun mutableConfig(): androidx.camera.core.impl.o {
            throw NullPointerException()
        }
    }
}
