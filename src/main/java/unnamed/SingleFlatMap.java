/*
 * Subscribes to a single-value source, maps its success value through mapper to an observable
 * source, then passes that source's items, completion or error to the downstream observer. One
 * FlatMapObserver serves both stages: it first observes the outer source, then subscribes itself
 * to the mapped source. Because it holds whichever upstream disposable is current, dispose reaches
 * that source.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class SingleFlatMap<T, R> extends Single<R> {
	public final SingleSourceProvider source;
	public final MixedHelpers mapper;

	public SingleFlatMap(SingleSourceProvider source, MixedHelpers mapper) {
		this.source = source;
		this.mapper = mapper;
	}

	@Override
	public final void subscribeActual(SingleObserver<? super R> observer) {
		SingleFlatMap.FlatMapObserver<T, R> parent = new SingleFlatMap.FlatMapObserver<>(observer, mapper);
		// The downstream gets its disposable before the source is subscribed, so it can cancel
		// before any signal arrives.
		observer.onSubscribe(parent);
		source.subscribe(parent);
	}

	public static final class FlatMapObserver<T, R> extends AtomicReference<Disposable3> implements SingleObserver<R>, SingleSource<T>, Disposable3 {
		private static final long serialVersionUID = -8948264376121066672L;
		final SingleObserver<? super R> downstream;
		final ThrowingFunction2<? super T, ? extends ObservableSource<? extends R>> mapper;

		public FlatMapObserver(SingleObserver observer, MixedHelpers mapper) {
			this.downstream = observer;
			this.mapper = mapper;
		}

		@Override
		public final void onSubscribe(Disposable3 disposable) {
			// Replacing the held disposable means that, after onSuccess, the inner source's
			// subscription is the one dispose() reaches.
			DisposableHelper.replace(this, disposable);
		}

		@Override
		public final void dispose() {
			DisposableHelper.dispose(this);
		}

		@Override
		public final void onComplete() {
			downstream.onComplete();
		}

		@Override
		public final void onError(Throwable throwable) {
			downstream.onError(throwable);
		}

		@Override
		public final void onNext(R value) {
			downstream.onNext(value);
		}

		@Override
		public final void onSuccess(T t) {
			ObservableSource<? extends R> p;
			try {
				Object v = mapper.apply(t);
				// If requireNotNull throws for a null result, that exception goes through the same
				// catch as one thrown by the mapper.
				ComposeUtils.requireNotNull(v, "The mapper returned a null Publisher");
				p = (ObservableSource<? extends R>) v;
			} catch (Throwable ex) {
				// Fatal errors are rethrown; any other error goes downstream, and return skips
				// subscribing to an inner source.
				Exceptions.throwIfFatal(ex);
				downstream.onError(ex);
				return;
			}

			p.subscribe(this);
		}
	}
}
