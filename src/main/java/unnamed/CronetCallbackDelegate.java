/*
 * Adapts a zznc object to the UrlRequest2.UrlCallback type. Each of the six overridden callbacks
 * passes its request, info and extra argument unchanged to the same method on the wrapped delegate
 * and does nothing else, so all request behaviour lives in the delegate.
 */
package unnamed;

import com.google.android.recaptcha.internal.zznc;

import java.nio.ByteBuffer;

import org.chromium.net.CronetException;

public final class CronetCallbackDelegate extends UrlRequest2.UrlCallback {
        /**
         * Receives every forwarded call. It is fixed at construction, and the class adds no state
         * of its own.
         */
        public final zznc delegate;

        public CronetCallbackDelegate(zznc delegate) {
            this.delegate = delegate;
        }

        @Override
        public final void onCanceled(UrlRequest2 request, ItemDescriptor info) {
            delegate.onCanceled(request, info);
        }

        @Override
        public final void onFailed(UrlRequest2 request, ItemDescriptor info, CronetException exception) {
            delegate.onFailed(request, info, exception);
        }

        @Override
        public final void onReadCompleted(UrlRequest2 request, ItemDescriptor info, ByteBuffer buffer)
                throws Exception {
            // Exceptions thrown by the delegate propagate out unchanged, since this method and the
            // other throwing callbacks declare throws Exception.
            delegate.onReadCompleted(request, info, buffer);
        }

        @Override
        public final void onRedirectReceived(UrlRequest2 request, ItemDescriptor info, String p1)
                throws Exception {
            delegate.onRedirectReceived(request, info, p1);
        }

        @Override
        public final void onResponseStarted(UrlRequest2 request, ItemDescriptor info) throws Exception {
            delegate.onResponseStarted(request, info);
        }

        @Override
        public final void onSucceeded(UrlRequest2 request, ItemDescriptor info) {
            delegate.onSucceeded(request, info);
        }
    }
