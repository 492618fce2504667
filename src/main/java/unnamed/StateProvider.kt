/*
 * Modifier element that yields an untyped value through resolve().
 */
package unnamed

import androidx.compose.ui.Modifier

interface StateProvider : Modifier.Element {
  fun resolve(): Any
}
