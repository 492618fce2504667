/*
 * Runs the callback with the holder's current text each time it is invoked.
 */
package unnamed

internal class StringActionInvoker(
  val callback: Function1<String, Unit>,
  val holder: Layer
) : Function0<Unit> {
  public override operator fun invoke() {
    callback.invoke(holder.text)
  }
}
