/*
 * Maps each item from a source stream through a function before handing it downstream.
 * subscribeActual wraps the downstream observer in MappingObserver and subscribes that wrapper to
 * the source. A mapper exception or a null result disposes the upstream and reports the error
 * instead of the item. Poll applies the same mapping to items taken from the queue.
 */
package unnamed;

public final class MapObservable<T, U> extends BaseObservable<T, U> {
   public final ThrowingFunction<? super T, ? extends U> mapper;

   public MapObservable(StreamSource source, ThrowingFunction mapper) {
      super(source);
      this.mapper = mapper;
   }

   @Override
   public final void subscribeActual(StreamObserver<? super U> observer) {
      MappingObserver<T, U> parent = new MappingObserver<>(observer, this.mapper);
      this.source.subscribe(parent);
   }

   public static final class MappingObserver<T, U> extends BasicQueueObserver<T, U> {
      public final ThrowingFunction<? super T, ? extends U> mapper;

      public MappingObserver(StreamObserver<? super U> downstream, ThrowingFunction<? super T, ? extends U> mapper) {
         super(downstream);
         this.mapper = mapper;
      }

      @Override
      public final void onNext(T item) {
         // Items arriving after done are dropped.
         if (!this.done) {
            Object mapped;
            try {
               mapped = this.mapper.apply(item);
               NullChecks.requireNonNull(mapped, "The mapper function returned a null value.");
            } catch (Throwable error) {
               ImageLoader2.throwIfFatal(error);
               // The upstream is disposed before onError, so no further items reach the mapper.
               this.upstream.dispose();
               this.onError(error);
               return;
            }

            this.downstream.onNext((U) mapped);
         }
      }

      @Override
      public final U poll() throws Exception {
         // An empty queue yields null, and mapper exceptions propagate to the caller of poll.
         T item = this.queue.poll();
         if (item != null) {
            U mapped = this.mapper.apply(item);
            NullChecks.requireNonNull(mapped, "The mapper function returned a null value.");
            return mapped;
         }

         return null;
      }
   }
}
