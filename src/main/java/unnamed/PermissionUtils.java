/*
 * Checks and requests the Android POST_NOTIFICATIONS permission. hasPermission wraps the platform
 * check so that a null context or an exception gives false. requestNotificationPermission asks the
 * system only after shouldShowPermissionRationale approves, first launching a coroutine with the
 * request storage. The rationale decision is a chain of early returns on API level, target SDK and
 * current grant. It then reads a per-permission request count from stored JSON, falling back to an
 * empty map on any read or parse failure. Each step logs through Analytics under one shared tag.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class PermissionUtils {

    /**
     * Checks whether the permission has been granted to the app already.
     *
     * @param context
     *         the context trying to check the permission
     * @param permission
     *         the permission being checked.
     */
    public static final boolean hasPermission(Context context, String permission) {
        // Starts as false, so a null context and a failing check both report the permission as not
        // granted.
        boolean result = false;
        try {
            if (context != null) {
                result = context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
            }
        } catch (Throwable e) {
            // Any Throwable from the check is logged together with the permission name and not
            // rethrown.
            Analytics.log("Braze v43.1.1 .PermissionUtils", Analytics.AnalyticsEvent.E, e, false,
                    new LogMessageSupplier(permission, (byte) 24), 8);
        }
        return result;
    }

    /**
     * Requests the notification permission for the app.
     *
     * <p>The request is only made if shouldShowPermissionRationale returns true
     * and the device runs Android Tiramisu or later.
     */
    public static final void requestNotificationPermission(Activity activity) {
        Analytics.log("Braze v43.1.1 .PermissionUtils", Analytics.AnalyticsEvent.V, null, false,
                new LayoutNodeFactory((byte) 20), 12);
        // A null activity is logged, and the method returns without requesting anything.
        if (activity == null) {
            Analytics.log("Braze v43.1.1 .PermissionUtils", null, null, false,
                    new ConstantProvider2((byte) 28), 14);
            return;
        }
        // Both conditions must hold. The rationale check already returns false below Tiramisu, and
        // the explicit SDK check keeps requestPermissions behind the same API level.
        if (shouldShowPermissionRationale(activity) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            String permission = "android.permission.POST_NOTIFICATIONS";
            PermissionRequestStorage permissionRequestEventStorageProvider =
                    new PermissionRequestStorage(activity);
            // A coroutine built from the storage provider and the permission name is launched
            // before the system request is made.
            CoroutineLauncher.launch(new bo.app.qc(permissionRequestEventStorageProvider, permission, null));
            Analytics.log("Braze v43.1.1 .PermissionUtils", Analytics.AnalyticsEvent.V, null, false,
                    new ConstantProvider2((byte) 27), 12);
            Analytics.log("Braze v43.1.1 .PermissionUtils", Analytics.AnalyticsEvent.V, null, false,
                    new ActionContext((byte) 21), 12);
            // Each request takes its request code from RequestCodes.next().
            activity.requestPermissions(new String[]{permission},
                    RequestCodes.next());
            return;
        }
        // Reached when either the rationale check or the SDK check fails; the request is skipped
        // and logged.
        Analytics.log("Braze v43.1.1 .PermissionUtils", null, null, false,
                new LayoutNodeFactory((byte) 18), 14);
    }

    /**
     * Determines if the app should display the typical permissions rationale for the POST_NOTIFICATIONS permission
     *
     * <p>- Before Android Tiramisu, we don't show the rationale.
     * <p>- If the app's targetSdkVersion is below Tiramisu, do not show the rationale.
     * <p>- If the app has the POST_NOTIFICATIONS permission granted, we will not show the rationale.
     * <p>- If the permission was requested fewer than two times, we show the rationale.
     * <p>- Otherwise, we will decide based on the result from calling {@link Activity#shouldShowRequestPermissionRationale(String)}.
     */
    public static final boolean shouldShowPermissionRationale(Activity activity) {
        if (activity == null) {
            Analytics.log("Braze v43.1.1 .PermissionUtils", null, null, false,
                    new LogMessageProvider((byte) 24), 14);
            return false;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            Analytics.log("Braze v43.1.1 .PermissionUtils", Analytics.AnalyticsEvent.I, null, false,
                    new ActionContext((byte) 19), 12);
            return false;
        }

        // Even on a new device, an app whose targetSdkVersion is below 33 never gets the
        // rationale.
        int targetSdkVersion = activity.getApplicationInfo().targetSdkVersion;
        if (targetSdkVersion < 33) {
            Analytics.log("Braze v43.1.1 .PermissionUtils", Analytics.AnalyticsEvent.I, null, false,
                    new IntMessageSupplier(targetSdkVersion, (byte) 5), 12);
            return false;
        }

        String permissionName = "android.permission.POST_NOTIFICATIONS";
        // A permission that is already granted needs no rationale.
        if (hasPermission(activity, permissionName)) {
            Analytics.log("Braze v43.1.1 .PermissionUtils", Analytics.AnalyticsEvent.I, null, false,
                    new LayoutNodeFactory((byte) 19), 12);
            return false;
        }

        StorageProvider permissionRequestEventStorageProvider =
                new PermissionRequestStorage(activity);
        // Reads the stored JSON map of permission name to request count.
        StorageKey storageKey = StorageKey.PERMISSION_REQUEST_COUNTS;
        Map requestCounts;
        // A key whose declared type is not MAP is logged as an error and read as an empty map.
        if (storageKey.getType() != StorageType.MAP) {
            Analytics.log(StorageProvider.TAG, Analytics.AnalyticsEvent.E, null, false,
                    new StorageKeyMessageSupplier(storageKey, (byte) 0), 12);
            requestCounts = new LinkedHashMap<>();
        } else {
            try {
                // Reads the stored JSON text for the key; blank text yields an empty map without
                // any parsing.
                String json = (String) permissionRequestEventStorageProvider.readData(storageKey, "");
                if (StringChecks.isBlank(json)) {
                    requestCounts = new LinkedHashMap<>();
                } else {
                    Map parsed = EmptyMap.INSTANCE;
                    // A literal "null" after trimming is handled like blank text and leaves parsed
                    // as EmptyMap.
                    if (!StringChecks.isBlank(json) && !Intrinsics.areEqual(StringChecks.trim(json).toString(), "null")) {
                        try {
                            // The value type is fixed to Integer. The chain compares it with each
                            // supported class and decodes with the matching serializer; if none
                            // matches, an error is logged and parsed stays EmptyMap.
                            ClassRef valueType = ClassRefs.of(Integer.class);
                            if (valueType.equals(ClassRefs.of(String.class))) {
                                parsed = (Map) JsonCodec.DEFAULT.decode(
                                        Serializers.map(StringSerializer.INSTANCE, StringSerializer.INSTANCE), json);
                            } else if (valueType.equals(ClassRefs.of(long.class))) {
                                parsed = (Map) JsonCodec.DEFAULT.decode(
                                        Serializers.map(StringSerializer.INSTANCE, LongSerializer.INSTANCE), json);
                            } else if (valueType.equals(ClassRefs.of(boolean.class))) {
                                parsed = (Map) JsonCodec.DEFAULT.decode(
                                        Serializers.map(StringSerializer.INSTANCE, BooleanSerializer.INSTANCE), json);
                            } else if (valueType.equals(ClassRefs.of(int.class))) {
                                parsed = (Map) JsonCodec.DEFAULT.decode(
                                        Serializers.map(StringSerializer.INSTANCE, IntSerializer.INSTANCE), json);
                            } else if (valueType.equals(ClassRefs.of(double.class))) {
                                parsed = (Map) JsonCodec.DEFAULT.decode(
                                        Serializers.map(StringSerializer.INSTANCE, DoubleSerializer.INSTANCE), json);
                            } else if (!valueType.equals(ClassRefs.of(float.class))) {
                                Analytics.logFrom(JsonParsing.INSTANCE, Analytics.AnalyticsEvent.E, null, false,
                                        bo.app.oc.a, 6);
                            } else {
                                parsed = (Map) JsonCodec.DEFAULT.decode(
                                        Serializers.map(StringSerializer.INSTANCE, FloatSerializer.INSTANCE), json);
                            }
                        } catch (Exception e) {
                            // A decode failure is logged together with the JSON text, and parsed
                            // stays EmptyMap.
                            Analytics.logFrom(JsonParsing.INSTANCE, Analytics.AnalyticsEvent.E, e, false,
                                    new StringMessageSupplier(json, (byte) 1), 4);
                        }
                    }
                    // The parsed entries are copied into a new LinkedHashMap, so the result is a
                    // fresh mutable map even when parsed is the shared EmptyMap.
                    requestCounts = TypeCasts.asMutableMap(new LinkedHashMap<>(parsed));
                }
            } catch (Exception e) {
                // A failure while reading storage is logged and treated as no recorded requests.
                Analytics.log(StorageProvider.TAG, Analytics.AnalyticsEvent.E, e, false,
                        new StorageKeyErrorSupplier(storageKey, (byte) 0), 8);
                requestCounts = new LinkedHashMap<>();
            }
        }

        int requestCount;
        // A missing entry for the permission counts as zero requests.
        Integer value = (Integer) requestCounts.get(permissionName);
        if (value != null) {
            requestCount = value.intValue();
        } else {
            requestCount = 0;
        }
        // For example, a stored map holding 1 for POST_NOTIFICATIONS returns true here, while 2 or
        // 3 defers to the activity's shouldShowRequestPermissionRationale.
        if (requestCount >= 2) {
            Analytics.log("Braze v43.1.1 .PermissionUtils", Analytics.AnalyticsEvent.I, null, false,
                    new MessageSupplier(requestCount, (byte) 6), 12);
            return activity.shouldShowRequestPermissionRationale(permissionName);
        } else {
            Analytics.log("Braze v43.1.1 .PermissionUtils", Analytics.AnalyticsEvent.V, null, false,
                    new ActionContext((byte) 20), 12);
            return true;
        }
    }
}
