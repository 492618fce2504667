/*
 * Forwards the editable's current text, or null, to the host view model as TextChanged.
 */
package unnamed

import android.text.Editable

class TextChangeTask(
  val host: Fragment2,
  val text: Editable?,
) : Runnable {
  override fun run() {
    val result = text?.toString()

    host.viewModel().onEvent(InputViewModel.Event.TextChanged(result))
  }
}
