/*
 * Adapts asynchronous Retrofit calls to CompletableFuture return types. The factory inspects the
 * declared return type: CompletableFuture<ApiResponse<T>> gets an adapter whose future completes
 * with the whole response, and any other CompletableFuture<T> gets one that completes with the
 * body or fails with HttpException. Each adapter wraps the call in a CancellableFuture, enqueues a
 * callback that settles that future, and returns the future at once. Cancelling that future with
 * interruption also cancels the call.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.CompletableFuture;

import retrofit2.HttpException;

public final class CallAdapterFactory extends ic1.a {
    @Override
    public final ic1<?, ?> a(Type type, Annotation[] annotationArr, dsa retrofit) {
        Type rawType = TypeHelper.rawTypeOf(type);
        // Null tells Retrofit this factory cannot handle the type, so non-future return types are
        // left to other factories.
        if (rawType != CompletableFuture.class) {
            return null;
        }
        if (type instanceof ParameterizedType) {
            Type responseType = TypeHelper.typeArgument(0, (ParameterizedType) type);
            ic1 adapter;
            // The first type argument picks the adapter: CompletableFuture<User> gets a body
            // adapter for User, while CompletableFuture<ApiResponse<User>> unwraps to User and
            // keeps the full response.
            if (TypeHelper.rawTypeOf(responseType) != ApiResponse.class) {
                adapter = new ResponseAdapter(responseType);
            } else if (responseType instanceof ParameterizedType) {
                Type elementType = TypeHelper.typeArgument(0, (ParameterizedType) responseType);
                adapter = new ApiResponseAdapter(elementType);
            } else {
                // A raw ApiResponse gives no body type to read, so it is reported through
                // ContinuationErrors instead of being adapted.
                ContinuationErrors.raise("Response must be parameterized as Response<Foo> or Response<? extends Foo>");
                return null;
            }
            return adapter;
        }
        // A raw CompletableFuture has no type argument to adapt to.
        ContinuationErrors.raise("CompletableFuture return type must be parameterized as CompletableFuture<Foo> or CompletableFuture<? extends Foo>");
        return null;
    }


    /**
     * Keeps the call so that cancelling the future can reach the request behind it.
     */
    public static final class CancellableFuture<T> extends CompletableFuture<T> {
        public final CallHandle call;

        public CancellableFuture(CallHandle call) {
            this.call = call;
        }

        @Override
        public final boolean cancel(boolean mayInterruptIfRunning) {
            // Only interrupting cancellation cancels the call; cancel(false) marks the future
            // cancelled while the request carries on.
            if (mayInterruptIfRunning) {
                this.call.cancel();
            }
            return super.cancel(mayInterruptIfRunning);
        }
    }

   public static final class ResponseAdapter<R> implements ic1<R, CompletableFuture<R>> {
        public final Type type;

        public ResponseAdapter(Type type) {
            this.type = type;
        }

        @Override
        public final Type b() {
            return this.type;
        }

        @Override
        public final CompletableFuture<R> e(CallHandle call) {
            // The future exists before enqueueing so the callback can complete it whenever the
            // response or failure arrives.
            CancellableFuture<R> future = new CancellableFuture(call);
            call.enqueue(new ResponseCallback(future));
            return future;
        }

       public final class ResponseCallback implements RetrofitCallback<R> {
            public final CancellableFuture<R> future;

            public ResponseCallback(CancellableFuture<R> future) {
                this.future = future;
            }

            @Override
            public final void onResponse(RetrofitCall<R> retrofitCall, ApiResponse<R> response) {
                // Error statuses still arrive in onResponse, so success is judged on the raw
                // response (a 2xx code) rather than on the callback chosen.
                boolean successful = response.raw.isSuccessful();
                if (successful) {
                    this.future.complete(response.body);
                } else {
                    // A failing status completes the future exceptionally with an HttpException
                    // that carries the response.
                    this.future.completeExceptionally(new HttpException(response));
                }
            }

            @Override
            public final void onFailure(RetrofitCall<R> retrofitCall, Throwable t) {
                this.future.completeExceptionally(t);
            }
        }
    }

    public static final class ApiResponseAdapter<R> implements ic1<R, CompletableFuture<ApiResponse<R>>> {
        public final Type type;

        public ApiResponseAdapter(Type type) {
            this.type = type;
        }

        @Override
        public final Type b() {
            return this.type;
        }

        @Override
        public final CompletableFuture<ApiResponse<R>> e(CallHandle call) {
            CancellableFuture<ApiResponse<R>> future = new CancellableFuture(call);
            call.enqueue(new ApiResponseCallback(future));
            return future;
        }

        public final class ApiResponseCallback implements RetrofitCallback<R> {
            public final CancellableFuture<ApiResponse<R>> future;

            public ApiResponseCallback(CancellableFuture<ApiResponse<R>> future) {
                this.future = future;
            }

            @Override
            public final void onResponse(RetrofitCall<R> retrofitCall, ApiResponse<R> response) {
                // The response is passed through whatever its status, leaving the caller to check
                // success.
                this.future.complete(response);
            }

            @Override
            public final void onFailure(RetrofitCall<R> retrofitCall, Throwable t) {
                this.future.completeExceptionally(t);
            }
        }
    }
}
