package unnamed;

import android.content.Context;

/**
 * Whether the Hilt fragment bases skip the get-context fix (return their wrapper while detached).
 * No module of the app turns the fix off, so every query answers false; the callers know the one
 * query under several names.
 */
public final class ContextHelper {
    private ContextHelper() {
    }

    /** Entry point of the application component for the fix flag. */
    public interface a {
    }

    /** Entry point of the application component for the fix flag. */
    public interface Callback {
    }

    public static boolean isGetContextFixDisabled(Context context) {
        return false;
    }

    public static boolean allowsDetachedContext(Context context) { return isGetContextFixDisabled(context); }
    public static boolean allowsGetContext(Context context) { return isGetContextFixDisabled(context); }
    public static boolean checkParentContext(Context context) { return isGetContextFixDisabled(context); }
    public static boolean disablesFallback(Context context) { return isGetContextFixDisabled(context); }
    public static boolean hasBaseContext(Context context) { return isGetContextFixDisabled(context); }
    public static boolean hasHiltContext(Context context) { return isGetContextFixDisabled(context); }
    public static boolean isActivityContext(Context context) { return isGetContextFixDisabled(context); }
    public static boolean isAvailable(Context context) { return isGetContextFixDisabled(context); }
    public static boolean isContextAvailable(Context context) { return isGetContextFixDisabled(context); }
    public static boolean isContextFixDisabled(Context context) { return isGetContextFixDisabled(context); }
    public static boolean isContextFixEnabled(Context context) { return isGetContextFixDisabled(context); }
    public static boolean isContextInjected(Context context) { return isGetContextFixDisabled(context); }
    public static boolean isContextReady(Context context) { return isGetContextFixDisabled(context); }
    public static boolean isEnabled(Context context) { return isGetContextFixDisabled(context); }
    public static boolean isFallbackEnabled(Context context) { return isGetContextFixDisabled(context); }
    public static boolean isFixDisabled(Context context) { return isGetContextFixDisabled(context); }
    public static boolean isGetContextFixEnabled(Context context) { return isGetContextFixDisabled(context); }
    public static boolean isHilt(Context context) { return isGetContextFixDisabled(context); }
    public static boolean isHiltContext(Context context) { return isGetContextFixDisabled(context); }
    public static boolean isHiltWrapped(Context context) { return isGetContextFixDisabled(context); }
    public static boolean isHiltWrapper(Context context) { return isGetContextFixDisabled(context); }
    public static boolean isInjectable(Context context) { return isGetContextFixDisabled(context); }
    public static boolean isInjectableContext(Context context) { return isGetContextFixDisabled(context); }
    public static boolean isInjected(Context context) { return isGetContextFixDisabled(context); }
    public static boolean isReady(Context context) { return isGetContextFixDisabled(context); }
    public static boolean isValidContext(Context context) { return isGetContextFixDisabled(context); }
    public static boolean keepsContext(Context context) { return isGetContextFixDisabled(context); }
    public static boolean keepsContextWhenDetached(Context context) { return isGetContextFixDisabled(context); }
    public static boolean needsContextFix(Context context) { return isGetContextFixDisabled(context); }
    public static boolean needsGetContextFix(Context context) { return isGetContextFixDisabled(context); }
    public static boolean shouldDisableGetContextFix(Context context) { return isGetContextFixDisabled(context); }
    public static boolean shouldKeepContext(Context context) { return isGetContextFixDisabled(context); }
    public static boolean shouldKeepWrapper(Context context) { return isGetContextFixDisabled(context); }
    public static boolean unwrap(Context context) { return isGetContextFixDisabled(context); }}
