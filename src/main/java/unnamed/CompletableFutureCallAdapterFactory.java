/*
 * Turns an enqueueable network call into a CompletableFuture that completes from the call's
 * callback. get looks at the declared return type: CompletableFuture<ApiResponse<X>> yields a
 * ResponseCallAdapter that hands back the whole response, any other CompletableFuture<X> yields a
 * BodyCallAdapter that delivers only the body, and a type that is not CompletableFuture yields
 * null. Both adapters enqueue the call as soon as adapt runs and return a CancelableFuture, whose
 * cancel(true) also cancels the underlying call.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.CompletableFuture;

import retrofit2.HttpException;

public final class CompletableFutureCallAdapterFactory
extends NetworkCallAdapter.Factory {
    @Override
    public final NetworkCallAdapter<?, ?> get(Type type, Annotation[] annotationArray, ApiClient apiClient) {
        // Any raw type other than CompletableFuture is declined with null.
        if (TypeUtils.getRawType(type) != CompletableFuture.class) {
            return null;
        }
        if (type instanceof ParameterizedType) {
            // The upper bound of the first type argument is used, so CompletableFuture<? extends
            // Foo> resolves to Foo.
            Type innerType = TypeUtils.getParameterUpperBound(0, (ParameterizedType)type);
            // Only ApiResponse gets special handling; for CompletableFuture<String>, for example,
            // the body adapter is chosen with String as the response type.
            if (TypeUtils.getRawType(innerType) != ApiResponse.class) {
                return new BodyCallAdapter<Object>(innerType);
            }
            // ApiResponse must itself carry a type argument, and that argument becomes the
            // response type.
            if (innerType instanceof ParameterizedType) {
                Type responseType = TypeUtils.getParameterUpperBound(0, (ParameterizedType)innerType);
                return new ResponseCallAdapter<Object>(responseType);
            }
            // Reached for a raw ApiResponse that has no type argument.
            WindowInsetsHandler.throwIllegalState("Response must be parameterized as Response<Foo> or Response<? extends Foo>");
            return null;
        }
        // Reached for a raw CompletableFuture that has no type argument.
        WindowInsetsHandler.throwIllegalState("CompletableFuture return type must be parameterized as CompletableFuture<Foo> or CompletableFuture<? extends Foo>");
        return null;
    }

    /**
     * Future tied to one call so that cancelling the future can also stop the request.
     */
    public static final class CancelableFuture<T>
    extends CompletableFuture<T> {
        public final EnqueueableCall call;

        public CancelableFuture(EnqueueableCall call) {
            this.call = call;
        }

        @Override
        public final boolean cancel(boolean bl2) {
            // The call is cancelled only when mayInterruptIfRunning is true; cancel(false) marks
            // the future cancelled but leaves the request running.
            if (bl2) {
                this.call.cancel();
            }
            return super.cancel(bl2);
        }
    }

    public static final class BodyCallAdapter<R>
    implements NetworkCallAdapter<R, CompletableFuture<R>> {
        public final Type responseType;

        public BodyCallAdapter(Type type) {
            this.responseType = type;
        }

        @Override
        public final Type responseType() {
            return this.responseType;
        }

        @Override
        public final Object adapt(EnqueueableCall call) {
            // The future exists before enqueue, so the callback already has a target when the call
            // completes.
            CancelableFuture cancelableFuture = new CancelableFuture<>(call);
            call.enqueue(new BodyCallback(cancelableFuture));
            return cancelableFuture;
        }

        public final class BodyCallback
        implements NetworkCallback<R> {
            public final CancelableFuture future;

            public BodyCallback(CancelableFuture cancelableFuture) {
                this.future = cancelableFuture;
            }

            @Override
            public final void onResponse(NetworkCall<R> networkCall, ApiResponse<R> apiResponse) {
                // A successful response completes the future with its body.
                if (apiResponse.rawResponse.isSuccessful()) {
                    this.future.complete(apiResponse.body);
                } else {
                    // Any other response fails the future with an HttpException that wraps the
                    // response, so callers get a failure instead of a body.
                    this.future.completeExceptionally((Throwable)new HttpException(apiResponse));
                }
            }

            @Override
            public final void onFailure(NetworkCall<R> networkCall, Throwable throwable) {
                this.future.completeExceptionally(throwable);
            }
        }
    }

    public static final class ResponseCallAdapter<R>
    implements NetworkCallAdapter<R, CompletableFuture<ApiResponse<R>>> {
        public final Type responseType;

        public ResponseCallAdapter(Type type) {
            this.responseType = type;
        }

        @Override
        public final Type responseType() {
            return this.responseType;
        }

        @Override
        public final Object adapt(EnqueueableCall call) {
            CancelableFuture cancelableFuture = new CancelableFuture<>(call);
            call.enqueue(new ResponseCallback(cancelableFuture));
            return cancelableFuture;
        }

        public final class ResponseCallback
        implements NetworkCallback<R> {
            public final CancelableFuture future;

            public ResponseCallback(CancelableFuture cancelableFuture) {
                this.future = cancelableFuture;
            }

            @Override
            public final void onResponse(NetworkCall<R> networkCall, ApiResponse<R> apiResponse) {
                // Completes with the response whatever its status; only onFailure completes this
                // future exceptionally.
                this.future.complete(apiResponse);
            }

            @Override
            public final void onFailure(NetworkCall<R> networkCall, Throwable throwable) {
                this.future.completeExceptionally(throwable);
            }
        }
    }
}
