// Written from its callers: LazyParams<R> (the function delegate of a reference, the base of an n-argument function) is Kotlin's Function<R>.
package unnamed

typealias LazyParams<R> = Function<R>
