package unnamed

import androidx.compose.ui.Modifier

/**
 * As a fun interface it can be given as a lambda and also acts as a Modifier.Element.
 */
fun interface OnConfirmListener : Modifier.Element {
  fun onConfirm()
}
