/*
 * Turns a service method invocation into a call by bundling the request factory, call factory,
 * response converter, receiver and arguments into a new CallHandle. invoke then passes that handle
 * to the adapt method of a subclass. DirectAdapter returns whatever its call adapter makes of the
 * handle. The two suspend variants take the coroutine continuation from the last argument and
 * complete the adapted call through it, either by awaiting or by enqueueing with a cancellable
 * task.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public abstract class CallAdapterMethod<ResponseT, ReturnT> extends ServiceMethod<ReturnT> {
    public final RequestFactory requestFactory;
    public final HttpCall.Factory callFactory;
    public final BodyConverter<LogRecord2, ResponseT> responseConverter;

    public CallAdapterMethod(RequestFactory requestFactory, HttpCall.Factory callFactory, BodyConverter<LogRecord2, ResponseT> responseConverter) {
        this.requestFactory = requestFactory;
        this.callFactory = callFactory;
        this.responseConverter = responseConverter;
    }

    /**
     * Receives the raw arguments as well, so suspending variants can reach the continuation.
     */
    public abstract Object adapt(CallHandle call, Object[] args);

    @Override
    public final ReturnT invoke(Object instance, Object[] args) {
        // Each invocation gets its own handle, so calls made by separate invocations share no
        // per-call state.
        Object result = this.adapt(new CallHandle<>(this.requestFactory, instance, args, this.callFactory, this.responseConverter), args);
        return (ReturnT) result;
    }

    public static final class DirectAdapter<ResponseT, ReturnT> extends CallAdapterMethod<ResponseT, ReturnT> {
        public final CallAdapter<ResponseT, ReturnT> callAdapter;

        public DirectAdapter(RequestFactory requestFactory, HttpCall.Factory callFactory, BodyConverter<LogRecord2, ResponseT> responseConverter, CallAdapter<ResponseT, ReturnT> callAdapter) {
            super(requestFactory, callFactory, responseConverter);
            this.callAdapter = callAdapter;
        }

        @Override
        public final Object adapt(CallHandle call, Object[] args) {
            // The arguments are not needed because the adapter works from the handle alone.
            return this.callAdapter.adapt(call);
        }
    }

    public static final class KotlinSuspendAdapter<ResponseT> extends CallAdapterMethod<ResponseT, Object> {
        public final CallAdapter<ResponseT, RetrofitCall<ResponseT>> callAdapter;
        /**
         * When true, awaitOrNull is used so a missing body can be returned as null.
         */
        public final boolean nullable;

        public KotlinSuspendAdapter(RequestFactory requestFactory, HttpCall.Factory callFactory, BodyConverter responseConverter, CallAdapter callAdapter, boolean nullable) {
            super(requestFactory, callFactory, responseConverter);
            this.callAdapter = callAdapter;
            this.nullable = nullable;
        }

        @Override
        public final Object adapt(CallHandle call, Object[] args) {
            RetrofitCall retrofitCall = (RetrofitCall)this.callAdapter.adapt(call);
            // the continuation is always the last argument of a suspending call
            Continuation2 continuation = (Continuation2)args[args.length - 1];
            try {
                if (this.nullable) {
                    retrofitCall.getClass();
                    return CallSuspendSupport.awaitOrNull(retrofitCall, continuation);
                }
                return CallSuspendSupport.await(retrofitCall, continuation);
            } catch (VirtualMachineError | ThreadDeath | LinkageError fatal) {
                throw fatal;
            } catch (Throwable error) {
                // other failures are delivered through the continuation
                CallSuspendSupport.suspendAndThrow(error, continuation);
                // Returning the suspended marker tells the coroutine machinery that the outcome
                // arrives through the continuation.
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
        }
    }

    public static final class SuspendAdapter<ResponseT> extends CallAdapterMethod<ResponseT, Object> {
        public final CallAdapter<ResponseT, RetrofitCall<ResponseT>> callAdapter;

        public SuspendAdapter(RequestFactory requestFactory, HttpCall.Factory callFactory, BodyConverter<LogRecord2, ResponseT> responseConverter, CallAdapter<ResponseT, RetrofitCall<ResponseT>> callAdapter) {
            super(requestFactory, callFactory, responseConverter);
            this.callAdapter = callAdapter;
        }

        @Override
        public final Object adapt(CallHandle call, Object[] args) {
            RetrofitCall retrofitCall = (RetrofitCall)this.callAdapter.adapt(call);
            Continuation2 continuation = (Continuation2)args[args.length - 1];
            try {
                // The task resumes the intercepted continuation, so completion runs on the
                // coroutine's dispatcher.
                CancellableTask task = new CancellableTask<>(1, FolderMapper2.intercepted(continuation));
                task.initCancellability();
                // Cancellation is set up before the call is enqueued, so a coroutine cancelled
                // mid-request reaches the handler that holds this call.
                task.invokeOnCancellation(new CallCancelHandler(retrofitCall, (byte)0));
                retrofitCall.enqueue(new ResumeCallback(task));
                // Gives either an already available result or the suspended marker if the callback
                // has not yet resumed the task.
                return task.getResult();
            } catch (Exception exception) {
                CallSuspendSupport.suspendAndThrow(exception, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
        }
    }
}
