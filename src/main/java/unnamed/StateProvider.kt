package unnamed

/**
 * Modifier element that exposes a value through resolve().
 */
interface StateProvider : Modifier.Element {
  fun resolve(): Any
}
