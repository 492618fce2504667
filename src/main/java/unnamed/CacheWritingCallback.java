/*
 * Receives one graph response: when it carries an error, the error text is handed to the reporting
 * call and nothing is cached or delivered. Otherwise the JSON body is stored in the shared
 * GraphResponseCache under cacheKey and then passed to the listener.
 */
package unnamed;

import org.json.JSONObject;

public final class CacheWritingCallback implements com.facebook.f.b {
   public final String cacheKey;
   public final GraphResultListener listener;

   public CacheWritingCallback(GraphResultListener listener, String cacheKey) {
      this.listener = listener;
      this.cacheKey = cacheKey;
   }

   @Override
   public final void a(com.facebook.j response) {
      JSONObject json = response.d;
      com.facebook.d error = response.c_3;
      if (error != null) {
         io.sentry.android.core.d1.c("k", "Got unexpected exception: " + error.i);
      } else {
         // A response with neither an error nor a body goes to throwIllegalState and returns
         // before touching the cache or the listener.
         if (json == null) {
            ErrorUtils.throwIllegalState("Required value was null.");
            return;
         }

         // The cache is filled before the listener runs, so the entry is already there during the
         // callback.
         GraphResponseCache.entries.put(this.cacheKey, json);
         this.listener.onResult(json);
      }

   }
}
