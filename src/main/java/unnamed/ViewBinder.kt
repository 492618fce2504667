/*
 * Pairs a view with a suspending bind that applies a BindAttribute.
 */
package unnamed

import android.view.View

interface ViewBinder {
    fun view(): View

    suspend fun bind(attribute: BindAttribute)
}
