/*
 * Handles a Facebook SDK request result for one cache key. With an error, a message built from the
 * error's i field is passed to c1.c and nothing is stored. Otherwise a non-null JSON object is put
 * into JsonResponseCache.entries under the key and then handed to the receiver. A missing object
 * with no error goes to ContinuationErrors.raise.
 */
package unnamed;

import org.json.JSONObject;

public final class FacebookRequestCallback implements com.facebook.f.b {
        public final ValueReceiver callback;
        public final String key;

        public FacebookRequestCallback(ValueReceiver callback, String key) {
            this.callback = callback;
            this.key = key;
        }

        @Override
        public final void a(com.facebook.j response) {
            JSONObject cred = response.d;
            com.facebook.d error = response.c_3;
            if (error != null) {
                io.sentry.android.core.c1.c("k", "Got unexpected exception: " + error.i);
            } else if (cred != null) {
                // The value is put into the cache before the receiver runs, so a lookup made from
                // inside the receiver already finds it.
                JsonResponseCache.entries.put(this.key, cred);
                callback.accept(cred);
            } else {
                ContinuationErrors.raise("Required value was null.");
            }
        }

    }
