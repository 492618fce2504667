/*
 * Dispatches a key event on behalf of an activity, dialog or other window callback. On API 28 and
 * later the event goes straight to the given dispatcher; below that the platform order is
 * reproduced here: the action bar gets the menu key, a dialog's key listener runs first, then the
 * window, then unhandled-key handling on the decor view, and finally KeyEvent.dispatch. The
 * reflective lookups are cached in static fields, each with a flag so that a failed lookup is not
 * retried.
 */
package unnamed;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Helper class for dispatching key events; on API 28 and above the dispatcher is used directly.
 */
public final class KeyEventDispatchHelper {
    /**
     * Cached onMenuKeyEvent method; stays null when the action bar class has no such public
     * method.
     */
    public static Method menuKeyEventMethod;
    /**
     * Set after the first lookup attempt, whether it succeeded or not.
     */
    public static boolean menuLookupDone;
    /**
     * The dialog's private mOnKeyListener field, made accessible once and then reused.
     */
    public static Field dialogOnKeyListenerField;
    public static boolean dialogListenerLookupDone;

    public interface SuperKeyEventDispatcher {
        boolean superDispatchKeyEvent(KeyEvent event);
    }

    public static boolean dispatchKeyEvent(
            SuperKeyEventDispatcher keyEventDispatcher,
            View view,
            Window.Callback callback,
            KeyEvent event) {

        // Without a dispatcher the event is reported as unhandled.
        if (keyEventDispatcher == null) return false;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) return keyEventDispatcher.superDispatchKeyEvent(event);

        if (callback instanceof Activity) {
            Activity activity = (Activity) callback;
            // Reports user interaction before handling, as an activity's own dispatch does.
            activity.onUserInteraction();
            Window window = activity.getWindow();
            if (window.hasFeature(Window.FEATURE_ACTION_BAR)) {
                ActionBar actionBar = activity.getActionBar();

                boolean consume = false;
                // Only the menu key is offered to the action bar, and a true result consumes the
                // event.
                if (event.getKeyCode() == KeyEvent.KEYCODE_MENU && actionBar != null) {
                    if (!menuLookupDone) {
                        try {
                            menuKeyEventMethod = actionBar.getClass().
                                    getMethod("onMenuKeyEvent", KeyEvent.class);
                        } catch (NoSuchMethodException e) {
                            // Best-effort; ignore
                        }
                        menuLookupDone = true;
                    }

                    if (menuKeyEventMethod != null) {
                        try {
                            Object obj = menuKeyEventMethod.invoke(actionBar, event);
                            // A null return leaves consume false, so dispatch continues to the
                            // window.
                            if (obj != null) {
                                consume = (boolean) obj;
                            }
                        } catch (IllegalAccessException | InvocationTargetException ignored) {
                            // Best-effort; ignore
                        }
                    }

                    if (consume) {
                        return true;
                    }
                }
            }

            // When the window does not handle the event, the decor's unhandled-key dispatch is
            // tried first, then KeyEvent.dispatch with the decor's dispatcher state.
            if (!window.superDispatchKeyEvent(event)) {
                View decor = window.getDecorView();
                return KeyEventHelper.dispatchUnhandledKeyEvent(decor, event)
                        || event.dispatch(activity,
                        decor != null ? decor.getKeyDispatcherState() : null, activity);
            }
            return true;
        } else if (callback instanceof Dialog) {
            Dialog dialog = (Dialog) callback;
            if (!dialogListenerLookupDone) {
                try {
                    dialogOnKeyListenerField = Dialog.class.getDeclaredField("mOnKeyListener");
                    dialogOnKeyListenerField.setAccessible(true);
                } catch (NoSuchFieldException e) {
                    // Best-effort; ignore
                }
                dialogListenerLookupDone = true;
            }

            DialogInterface.OnKeyListener onKeyListener = null;
            if (dialogOnKeyListenerField != null) {
                try {
                    onKeyListener =
                            (DialogInterface.OnKeyListener) dialogOnKeyListenerField.get(dialog);
                } catch (IllegalAccessException e) {
                    // Best-effort; ignore
                }
            }

            // The dialog's key listener runs first; returning true consumes the event and the
            // window is skipped.
            if (onKeyListener == null || !onKeyListener.onKey(dialog, event.getKeyCode(), event)) {
                Window window = dialog.getWindow();
                if (!window.superDispatchKeyEvent(event)) {
                    View decor = window.getDecorView();
                    return KeyEventHelper.dispatchUnhandledKeyEvent(decor, event)
                            || event.dispatch(dialog,
                            decor != null ? decor.getKeyDispatcherState() : null, dialog);

                }
            }
            // Reached when the listener or the window handled the event.
            return true;
        } else if ((view != null && KeyEventHelper.dispatchUnhandledKeyEvent(view, event))
                || keyEventDispatcher.superDispatchKeyEvent(event)) {
            // Other callbacks try the view's unhandled-key path before the super dispatcher.
            return true;
        }

        return false;
    }
}
