package unnamed

/**
 * A key for elements derived from [baseKey]'s elements; [delegate] is the topmost base key.
 */
abstract class ElementTransformer<B : ExecContext.Element, E : B>(
  baseKey: ExecContext.Key<B>,
  val transform: (element: ExecContext.Element) -> E
) : ExecContext.Key<E> {
  /**
   * Flattens chains, so nested transformers all share the first non-transformer key.
   */
  val delegate: ExecContext.Key<*> = if (baseKey is ElementTransformer<*, *>) baseKey.delegate else baseKey
}
