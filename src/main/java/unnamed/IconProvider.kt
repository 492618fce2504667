package unnamed

import android.graphics.drawable.Drawable

/**
 * Provides an icon as a [Drawable] together with its [IconState].
 */
abstract class IconProvider {

    /**
     * @return The [Drawable] to be displayed as the icon.
     */
    abstract fun getIcon(): Drawable

    /**
     * @return The [IconState] of the icon.
     */
    abstract fun getIconState(): IconState
}
