/*
 * Wraps a flowable source so that callbacks run alongside each signal it emits. subscribeActual
 * picks a conditional or plain wrapper depending on the subscriber. Each wrapper runs the onNext
 * callback before forwarding an item. On a terminal event it runs the error or completion
 * callback, forwards the signal, then runs onAfterTerminate. In fused mode, poll runs the same
 * callbacks as items are pulled from the queue. The done flag, sourceMode, upstream, downstream
 * and queue are inherited from the base subscriber classes.
 */
package unnamed;

import io.reactivex.exceptions.CompositeException;

public final class ObservableDoOnEach<T> extends MapOperatorBase<T, T> {

  public final FunctionDefaults.EmptyConsumer onError;
  public final FunctionDefaults.EmptyAction onComplete;
  public final FunctionDefaults.EmptyAction onAfterTerminate;
  public final MixedHelpers onNext;

  public ObservableDoOnEach(
      FlowableSource source,
      MixedHelpers onNext) {

    super(source);
    this.onNext = onNext;
    // Only onNext is supplied by the caller. The error, completion and after-terminate hooks are
    // the shared empty defaults, and onAfterTerminate reuses the same empty action as onComplete.
    this.onError = FunctionDefaults.EMPTY_CONSUMER;
    this.onComplete = FunctionDefaults.EMPTY_ACTION;
    this.onAfterTerminate = this.onComplete;
  }



  @Override
  public final void subscribeActual(Subscriber<? super T> subscriber) {
    // Conditional subscribers get the conditional wrapper so that tryOnNext can report whether
    // each item was accepted; all others get the plain wrapper. Both wrappers receive the same
    // four callbacks.
    if(subscriber instanceof ConditionalObserver) {
      ConditionalObserver<? super T> sub = (ConditionalObserver<? super T>)subscriber;
      final MixedHelpers _onNext = this.onNext;
      final FunctionDefaults.EmptyAction _onComplete = this.onComplete;
      final FunctionDefaults.EmptyAction _onAfterTerminate = this.onAfterTerminate;
      final FunctionDefaults.EmptyConsumer _onError = this.onError;
      source.subscribe(new ConditionalDoOnEachSubscriber<T>(sub, _onNext, _onError, _onComplete, _onAfterTerminate));
    } else {
      final MixedHelpers _onNext = this.onNext;
      final FunctionDefaults.EmptyAction _onComplete = this.onComplete;
      final FunctionDefaults.EmptyAction _onAfterTerminate = this.onAfterTerminate;
      final FunctionDefaults.EmptyConsumer _onError = this.onError;
      source.subscribe(new DoOnEachSubscriber<T>(subscriber,_onNext, _onError, _onComplete, _onAfterTerminate));
    }

  }


  public static final class DoOnEachSubscriber<T>
          extends MapSubscriberBase<T, T> {

    public final ValueConsumer<? super T> onNext;
    public final ValueConsumer<? super Throwable> onError;
    public final ActionCallback onComplete;
    public final ActionCallback onAfterTerminate;

    public DoOnEachSubscriber(
            Subscriber actual,
            MixedHelpers onNext,
            FunctionDefaults.EmptyConsumer onError,
            FunctionDefaults.EmptyAction onComplete,
            FunctionDefaults.EmptyAction onAfterTerminate) {
      super(actual);
      this.onNext = onNext;
      this.onError = onError;
      this.onComplete = onComplete;
      this.onAfterTerminate = onAfterTerminate;
    }


    @Override
    public final void onNext(T t) {
      // Items that arrive after a terminal event are dropped silently.
      if(done) {
        return;
      }

      // When sourceMode is not 0, the item is not handled here. Downstream gets a null signal and
      // reads items through poll, where the onNext callback runs instead.
      if(sourceMode != 0) {
        downstream.onNext(null);
        return;
      }

      // If the callback throws, fatal errors are rethrown, upstream is cancelled and the error
      // goes through this wrapper's onError. Downstream then sees an error instead of the item.
      try {
        onNext.accept(t);
      } catch (Throwable ex) {
        DispatcherProvider.throwIfFatal(ex);
        upstream.cancel();
        onError(ex);
        return;
      }

      downstream.onNext(t);
    }

    @Override
    public final void onError(Throwable t) {
      Subscriber<? super T> s = downstream;
      // A second terminal error cannot reach downstream, so it goes to the global error hook.
      if(done) {
        ErrorHooks.onError(t);
        return;
      }
      done = true;
      // If the onError callback itself throws, downstream gets a CompositeException that holds
      // both the original error and the callback's failure, rather than the original alone.
      relay: {
        try {
          onError.accept(t);
        } catch (Throwable ex) {
          DispatcherProvider.throwIfFatal(ex);
          s.onError(new CompositeException(t, ex));
          break relay;
        }
        s.onError(t);
      }

      // onAfterTerminate runs only after downstream has been signalled. Its failures go to the
      // global hook because downstream is already terminated.
      try {
        onAfterTerminate.run();
      } catch (Throwable ex) {
        DispatcherProvider.throwIfFatal(ex);
        ErrorHooks.onError(ex);
      }
    }

    @Override
    public final void onComplete() {
      if(done) {
        return;
      }
      // The completion callback runs before done is set. If it throws, onError still proceeds
      // normally and downstream receives the error instead of completion.
      try {
        onComplete.run();
      } catch (Throwable ex) {
        DispatcherProvider.throwIfFatal(ex);
        upstream.cancel();
        onError(ex);
        return;
      }
      done = true;
      downstream.onComplete();

      try {
        onAfterTerminate.run();
      } catch (Throwable ex) {
        DispatcherProvider.throwIfFatal(ex);
        ErrorHooks.onError(ex);
      }
    }

    @Override
    public final T poll() throws Exception {
      ValueConsumer<? super Throwable> onEr = onError;
      T v;
      // A failing queue poll is reported to the onError callback and then rethrown. If the
      // callback also fails, both throwables are combined in a CompositeException.
      try {
        v = queue.poll();
      } catch (Throwable ex1) {
        DispatcherProvider.throwIfFatal(ex1);
        try {
          onEr.accept(ex1);
        } catch (Throwable ex2) {
          throw new CompositeException(ex1, ex2);
        }
        Throwable terminated = ExceptionSupport.TERMINATED;
        throw ex1;
      }
      ActionCallback onAft = onAfterTerminate;
      // Each polled item passes through the onNext callback before it is returned. If the callback
      // throws, the onError callback sees the failure and it is rethrown.
      if(v != null) {
        try {
          onNext.accept(v);
        } catch (Throwable ex1) {
          try {
            DispatcherProvider.throwIfFatal(ex1);
            try {
              onEr.accept(ex1);
            } catch (Throwable ex2) {
              throw new CompositeException(ex1, ex2);
            }
            Throwable terminated = ExceptionSupport.TERMINATED;
            throw ex1;
          } finally {
            onAft.run();
          }

        }
        onAft.run();
      } else {
        // A null poll triggers onComplete and onAfterTerminate only when sourceMode is 1. In any
        // other mode, null is returned without running callbacks.
        if(sourceMode == 1) {
          onComplete.run();
          onAft.run();
        }
      }

      return v;
    }
  }

  /**
   * Behaves like DoOnEachSubscriber for a conditional downstream and adds tryOnNext. Callback
   * failures in onNext, tryOnNext and onComplete are handed to the inherited fail method.
   */
  public static final class ConditionalDoOnEachSubscriber<T>
          extends ConditionalMapSubscriberBase<T, T> {

    public final ValueConsumer<? super T> onNext;
    public final ValueConsumer<? super Throwable> onError;
    public final ActionCallback onComplete;
    public final ActionCallback onAfterTerminate;

    public ConditionalDoOnEachSubscriber(
            ConditionalObserver actual,
            MixedHelpers onNext,
            FunctionDefaults.EmptyConsumer onError,
            FunctionDefaults.EmptyAction onComplete,
            FunctionDefaults.EmptyAction onAfterTerminate) {
      super(actual);
      this.onNext = onNext;
      this.onError = onError;
      this.onComplete = onComplete;
      this.onAfterTerminate = onAfterTerminate;
    }


    /**
     * Returns false when already done or when the callback throws. Otherwise it returns whatever
     * the downstream tryOnNext reports.
     */
    @Override
    public final boolean tryOnNext(T t) {
      if(done) {
        return false;
      }

      try {
        onNext.accept(t);
      } catch (Throwable ex) {
        fail(ex);
        return false;
      }
      return downstream.tryOnNext(t);
    }

    @Override
    public final void onNext(T t) {
      if(done) {
        return;
      }

      if(sourceMode != 0) {
        downstream.onNext(null);
        return;
      }

      try {
        onNext.accept(t);
      } catch (Throwable ex) {
        fail(ex);
        return;
      }

      downstream.onNext(t);
    }

    @Override
    public final void onError(Throwable t) {
      ConditionalObserver<? super T> s = downstream;
      if(done) {
        ErrorHooks.onError(t);
        return;
      }
      done = true;
      relay: {
        try {
          onError.accept(t);
        } catch (Throwable ex) {
          DispatcherProvider.throwIfFatal(ex);
          s.onError(new CompositeException(t, ex));
          break relay;
        }
        s.onError(t);
      }

      try {
        onAfterTerminate.run();
      } catch (Throwable ex) {
        DispatcherProvider.throwIfFatal(ex);
        ErrorHooks.onError(ex);
      }
    }

    @Override
    public final void onComplete() {
      if(done) {
        return;
      }
      // done stays false if the callback throws, and the failure goes to fail instead of
      // completing.
      try {
        onComplete.run();
      } catch (Throwable ex) {
        fail(ex);
        return;
      }
      done = true;
      downstream.onComplete();

      try {
        onAfterTerminate.run();
      } catch (Throwable ex) {
        DispatcherProvider.throwIfFatal(ex);
        ErrorHooks.onError(ex);
      }
    }

    /**
     * Uses the same fused poll handling as the plain wrapper, including the sourceMode 1
     * completion case.
     */
    @Override
    public final T poll() throws Exception {
      ValueConsumer<? super Throwable> onEr = onError;
      T v;
      try {
        v = queue.poll();
      } catch (Throwable ex1) {
        DispatcherProvider.throwIfFatal(ex1);
        try {
          onEr.accept(ex1);
        } catch (Throwable ex2) {
          throw new CompositeException(ex1, ex2);
        }
        Throwable terminated = ExceptionSupport.TERMINATED;
        throw ex1;
      }
      ActionCallback onAft = onAfterTerminate;
      if(v != null) {
        try {
          onNext.accept(v);
        } catch (Throwable ex1) {
          try {
            DispatcherProvider.throwIfFatal(ex1);
            try {
              onEr.accept(ex1);
            } catch (Throwable ex2) {
              throw new CompositeException(ex1, ex2);
            }
            Throwable terminated = ExceptionSupport.TERMINATED;
            throw ex1;
          } finally {
            onAft.run();
          }

        }
        onAft.run();
      } else {
        if(sourceMode == 1) {
          onComplete.run();
          onAft.run();
        }
      }

      return v;
    }
  }
}
