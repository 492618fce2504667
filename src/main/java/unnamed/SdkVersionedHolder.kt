/*
 * Picks a Holder once at construction, depending on whether the device runs Android P or later.
 */
package unnamed

import android.os.Build

class TypefaceInitializer {
    val impl: Holder

    init {
        impl = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            TypefaceFactory()
        } else LegacyTypefaceFactory()
    }
}
