/*
 * Modifier.Element interface, annotated fd3, whose single method returns xn4.
 */
package unnamed

import androidx.compose.ui.Modifier

@fd3
interface zn4 : Modifier.Element {
    fun C(): xn4
}
