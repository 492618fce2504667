/*
 * Holds a Context and an AppNavigator given at construction; utils is accepted but never stored,
 * and variant only picks an init branch.
 */
package unnamed

import android.content.Context

class ContextSourceHolder(
    context: Context,
    source: AppNavigator,
    utils: AppUtils?,
    variant: Byte,
) {
    val context: Context
    val source: AppNavigator

    init {
        // Every variant stores the same values
        when (variant.toInt()) {
            1 -> {
                this.context = context
                this.source = source
            }
            else -> {
                this.context = context
                this.source = source
            }
        }
    }
}
