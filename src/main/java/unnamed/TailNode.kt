package unnamed

/** Tail node; `isAttached` follows its own attach and detach callbacks. */
class TailNode : ComposeTheme.Node() {
  var isAttached: Boolean = false
    private set

  override fun onAttach() {
    isAttached = true
  }

  override fun onDetach() {
    isAttached = false
  }

  /**
   * Every tail node prints the same fixed label.
   */
  override fun toString() = "<tail>"
}
