/*
 * Turns an asynchronous task and its executor into a single-value stream. Subscribing creates an
 * emitter, gives it to the observer, and then registers it on the task through
 * InAppMessageStreamManager.D. An exception thrown during registration becomes an error signal,
 * unless throwIfFatal rethrows it. The emitter lets only the first of success, error or completion
 * reach the observer by atomically swapping in DISPOSED.
 */
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Emits the success value or error of a Task.
 *
 * @param <T> the value type
 */
public final class TaskSingle<T> extends SingleBase<T> {

    /**
     * Holds the task and the executor that are passed to the registration call.
     */
    public final TaskExecutor source;

    public TaskSingle(TaskExecutor source) {
        this.source = source;
    }

    @Override
    public final void subscribeActual(SingleObserver<? super T> observer) {
        SingleEmitter<T> emitter = new SingleEmitter<>(observer);
        // The observer receives the emitter before registration, so a result delivered immediately
        // still reaches an observer that already has it.
        observer.subscribe(emitter);
        try {
            TaskExecutor fields = source;
            InAppMessageStreamManager.D((Task) fields.task, (Executor) fields.executor, emitter);
        } catch (Throwable e) {
            DispatcherProvider.throwIfFatal(e);
            emitter.error(e);
        }
    }

    public static final class SingleEmitter<T> extends AtomicReference<Disposable> implements Emitter<T>, Disposable {
        private static final long serialVersionUID = -2467358622224974244L;
        final SingleObserver<? super T> downstream;

        public SingleEmitter(SingleObserver<? super T> downstream) {
            this.downstream = downstream;
        }

        public final void complete() {
            // The plain read skips the atomic swap when already disposed; if two calls race,
            // getAndSet decides which one wins.
            Disposable current = get();
            DisposableHelper disposed = DisposableHelper.DISPOSED;
            if (current != disposed) {
                Disposable annihilate = getAndSet(disposed);
                if (annihilate != disposed) {
                    try {
                        downstream.onComplete();
                    } finally {
                        // Whatever disposable was stored before the swap is disposed after the
                        // downstream call, even if that call throws.
                        if (annihilate != null) {
                            annihilate.dispose();
                        }
                    }
                }
            }
        }

        public final void error(Throwable throwable) {
            Throwable ex = throwable;
            if (throwable == null) {
                // A null error is replaced with a NullPointerException before it goes downstream.
                ex = new NullPointerException(
                        "onError called with null. Null values are generally not allowed in 2.x operators and sources.");
            }
            Disposable current = get();
            DisposableHelper disposed = DisposableHelper.DISPOSED;
            if (current != disposed) {
                Disposable annihilate = getAndSet(disposed);
                if (annihilate != disposed) {
                    try {
                        downstream.onError(ex);
                    } finally {
                        if (annihilate != null) {
                            annihilate.dispose();
                        }
                    }
                } else {
                    // An error that arrives after the emitter has ended or been disposed is not
                    // dropped; it is handed to ErrorReporter.
                    ErrorReporter.report(throwable);
                }
            } else {
                ErrorReporter.report(throwable);
            }
        }

        public final void success(T value) {
            Disposable current = get();
            DisposableHelper disposed = DisposableHelper.DISPOSED;
            if (current != disposed) {
                Disposable annihilate = getAndSet(disposed);
                if (annihilate != disposed) {
                    try {
                        SingleObserver<? super T> downstream = this.downstream;
                        // A null value is turned into an error, so onSuccess never receives null.
                        if (value == null) {
                            downstream.onError(new NullPointerException(
                                    "onSuccess called with null. Null values are generally not allowed in 2.x operators and sources."));
                        } else {
                            downstream.onSuccess(value);
                        }
                    } finally {
                        if (annihilate != null) {
                            annihilate.dispose();
                        }
                    }
                }
            }
        }

        @Override
        public final void dispose() {
            // Stores DISPOSED through the helper; after that, success and complete do nothing, and
            // error only reports.
            DisposableHelper.dispose(this);
        }

        @Override
        public final String toString() {
            return SwitchDispatcher.concatFourStrings(SingleEmitter.class.getSimpleName(), "{", super.toString(), "}");
        }
    }
}
