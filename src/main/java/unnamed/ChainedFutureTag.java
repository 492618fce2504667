/*
 * Marker whose class ChainedFuture's no-argument constructor sets as a completer's first tag.
 */
package unnamed;

public final class ChainedFutureTag implements ResultFutures.Resolver {
}
