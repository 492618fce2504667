/*
 * Subscribes an upstream single source on a scheduler thread instead of the caller's.
 * subscribeActual wraps the downstream observer, gives that wrapper to the downstream at once as
 * its Disposable, then schedules a task that subscribes the source with the wrapper. The wrapper
 * passes every result straight to the downstream. Disposing the wrapper disposes both the upstream
 * disposable it holds and the scheduled task.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class SubscribeOnSingle<T> extends SingleOperator<T, T> {
  public final Scheduler scheduler;

  public static final class ScheduleTask<T> implements Runnable {
    public final SubscribeOnSingle.SubscribeOnObserver observer;
    public final SingleSource<T> source;

    public ScheduleTask(SubscribeOnSingle.SubscribeOnObserver observer, SingleSource source) {
      super();
      this.observer = observer;
      this.source = source;
    }

    @Override
    public final void run() {
      this.source.subscribe(this.observer);
    }
  }

  public static final class SubscribeOnObserver<T> extends AtomicReference<Disposable>
         implements SingleObserver<T>, Disposable {
    /**
     * Needed because the observer extends the serializable AtomicReference.
     */
    private static final long serialVersionUID = 8571289934935992137L;
    final SingleObserver<? super T> downstream;
    final SequentialTask task;

    public SubscribeOnObserver(SingleObserver<? super T> singleObserver) {
      super();
      this.downstream = singleObserver;
      this.task = new SequentialTask();
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
      // Keeps the upstream disposable in this reference so that dispose can reach it.
      DisposableHelper.setOnce(this, disposable);
    }

    @Override
    public final void dispose() {
      DisposableHelper.dispose(this);
      SequentialTask sequentialTask = this.task;
      DisposableHelper.dispose(sequentialTask);
    }

    @Override
    public final void onComplete() {
      this.downstream.onComplete();
    }

    @Override
    public final void onError(Throwable th) {
      this.downstream.onError(th);
    }

    @Override
    public final void onSuccess(T t) {
      this.downstream.onSuccess(t);
    }
  }

  public SubscribeOnSingle(SingleSource singleSource, Scheduler scheduler) {
    super(singleSource);
    this.scheduler = scheduler;
  }

  @Override
  public final void subscribeActual(SingleObserver<? super T> singleObserver) {
    SubscribeOnObserver subscribeOnObserver = new SubscribeOnObserver(singleObserver);
    // The downstream gets its disposable before scheduling, so it can cancel even before the task
    // runs.
    singleObserver.onSubscribe(subscribeOnObserver);
    SequentialTask sequentialTask = subscribeOnObserver.task;
    // The scheduled task's handle is stored in the observer's task, which dispose also clears.
    DisposableHelper.replace(sequentialTask, this.scheduler.scheduleDirect(new ScheduleTask<>(subscribeOnObserver, this.source)));
  }
}
