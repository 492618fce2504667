/*
 * Abstract base that keeps the constructor's source as its upstream.
 */
package unnamed;

public abstract class TransformingSource<T, R> extends FallbackSingleSource<R> {

  public final MaybeSource<T> upstream;

  public TransformingSource(FallbackSingleSource source) {
    upstream = source;
  }
}
