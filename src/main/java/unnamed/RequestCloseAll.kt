/*
 * A BaseSignal in which each instance creates its own FirstLayoutSignal of Unit.
 */
package unnamed

class RequestCloseAll : BaseSignal() {
    val signal = FirstLayoutSignal<Unit>()

    override fun toString(): String = "RequestCloseAll"
}
