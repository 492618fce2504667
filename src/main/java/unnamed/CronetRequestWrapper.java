/*
 * Adapts a platform android.net.http.UrlRequest to the BaseUrlRequest type. cancel,
 * followRedirect, read and start each forward directly to the wrapped request. dispatchPending
 * collects the callbacks held in the shared CallbackRegistry, plus the pending callback when one
 * is set, into a single list.
 */
package unnamed;

import android.net.http.UrlRequest;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;

public final class CronetRequestWrapper extends BaseUrlRequest {

    public final UrlRequest request;

    public final CallbackRegistry callbacks;

    public final RequestCallback pending;

    public CronetRequestWrapper(UrlRequest request, CallbackRegistry callbacks, String label) {
        this.request = request;
        this.callbacks = callbacks;
        this.pending = null;
    }

    @Override
    public final void cancel() {
        request.cancel();
    }

    @Override
    public final void followRedirect() {
        request.followRedirect();
    }

    @Override
    public final void read(final ByteBuffer byteBuffer) {
        request.read(byteBuffer);
    }

    @Override
    public final void start() {
        request.start();
    }

    public final void dispatchPending() {
        CallbackRegistry localCallbacks = callbacks;
        RequestCallback localPending = pending;
        final ArrayList list = new ArrayList();
        // The map's values are copied while holding the map's own lock, so the later loop works on
        // a snapshot and neither holds the lock nor sees concurrent changes.
        synchronized (localCallbacks.callbackMap) {
            list.addAll(localCallbacks.callbackMap.values());
        }
        // The pending callback goes after the registry's callbacks and is added only when it is
        // non-null.
        if (localPending != null) {
            list.add(localPending);
        }
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            final RequestCallback callback = (RequestCallback)iterator.next();
            throw null;
        }
    }
}
