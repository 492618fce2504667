package unnamed;

/** Transforms I -> O. */
public abstract interface Transformer2<I, O> {

  /**
   * Maps one input to one output; null handling is left to implementations.
   */
  public abstract O apply(I from);

}
