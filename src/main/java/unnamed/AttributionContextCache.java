/*
 * Returns an application-level Context that keeps the caller's device id (API 34 and up) and
 * attribution tag (API 30 and up), and reuses one instance for each combination. A static HashMap
 * maps a string key to a WeakReference of the built context, and the static lock guards it.
 * Entries disappear once their context is collected and are rebuilt on the next call. The nested
 * classes wrap the newer Context calls, and the code reaches them only behind matching SDK checks.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Objects;

public final class AttributionContextCache {
    /**
     * Guards every read and write of contextCache.
     */
    public static final Object lock = new Object();
    public static final HashMap contextCache = new HashMap<>();

    public static Context getStableAppContext(Context context) {
        Context applicationContext = context.getApplicationContext();
        int hashCode = context.getApplicationContext().hashCode();
        int sdkInt = Build.VERSION.SDK_INT;
        // Below API 34 the device id part of the key is 0.
        int deviceId = sdkInt >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE ? DeviceContextApi.getDeviceIdCompat(context) : 0;
        Context cachedContext = null;
        // Below API 30 the tag is null, and the key formats it as "null".
        String attributionTag = sdkInt >= Build.VERSION_CODES.R ? AttributionContextApi.getAttributionTagCompat(context) : null;
        // Cache key: application context, device id and attribution tag
        String format = String.format("%d-%d-%s", Integer.valueOf(hashCode), Integer.valueOf(deviceId), attributionTag);
        // For example, hash 12345, device 0 and no tag give the key "12345-0-null".
        synchronized (lock) {
            HashMap hashMap = contextCache;
            Reference reference = (WeakReference) hashMap.get(format);
            if (reference != null) {
                Context referencedContext = (Context) reference.get();
                if (referencedContext != null) {
                    cachedContext = referencedContext;
                } else {
                    // The context was collected, so the stale entry is dropped and a new one is
                    // built below.
                    hashMap.remove(format);
                }
            }
            if (cachedContext == null) {
                if (sdkInt >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    applicationContext = DeviceContextApi.createDeviceContextCompat(applicationContext, DeviceContextApi.getDeviceIdCompat(context));
                }
                if (sdkInt >= Build.VERSION_CODES.R) {
                    String contextTag = AttributionContextApi.getAttributionTagCompat(context);
                    // A new attribution context is made only when the caller's tag differs from
                    // the tag already on the derived context.
                    if (!Objects.equals(contextTag, AttributionContextApi.getAttributionTagCompat(applicationContext))) {
                        applicationContext = AttributionContextApi.createAttributionContextCompat(applicationContext, contextTag);
                    }
                }
                hashMap.put(format, new WeakReference<>(applicationContext));
                return applicationContext;
            }
        }
        return cachedContext;
    }

    public static final class DeviceContextApi {
        public static Context createDeviceContextCompat(Context context, int deviceId) {
            return context.createDeviceContext(deviceId);
        }

        public static int getDeviceIdCompat(Context context) {
            return context.getDeviceId();
        }
    }

    public static final class AttributionContextApi {
        public static Context createAttributionContextCompat(Context context, String str) {
            return context.createAttributionContext(str);
        }

        public static String getAttributionTagCompat(Context context) {
            return context.getAttributionTag();
        }
    }
}
