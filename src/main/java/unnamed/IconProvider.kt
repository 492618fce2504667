package unnamed

import android.graphics.drawable.Drawable

/**
 * Provides an icon as a [Drawable] together with the [Request] it answers.
 */
abstract class IconProvider {

    /**
     * @return The [Drawable] to be displayed as the icon.
     */
    abstract fun getIcon(): Drawable

    /**
     * @return The [Request] the icon was loaded for.
     */
    abstract fun getIconState(): Request
}
