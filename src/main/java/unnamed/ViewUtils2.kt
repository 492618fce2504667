/*
 * Thin wrappers over platform calls: the current process name and whether menu shortcuts show
 * while a keyboard is present.
 */
package unnamed

import android.app.Application
import android.view.ViewConfiguration

object ViewUtils2 {
    fun currentProcessName(): String = Application.getProcessName()

    fun showsMenuShortcuts(configuration: ViewConfiguration): Boolean =
        configuration.shouldShowMenuShortcutsWhenKeyboardPresent()

}
