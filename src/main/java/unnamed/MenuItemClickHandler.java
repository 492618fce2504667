/*
 * Runs a menu item click in one of two ways, chosen by the kind byte. Kind 0 calls a text context
 * menu item's click callback with its entry key. Every other kind sends the intent of a
 * TextClassification as an activity PendingIntent. Any throwable, checked or not, leaves the
 * method unchanged through sneakyThrow.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.view.MenuItem;
import android.view.textclassifier.TextClassification;

public final class MenuItemClickHandler implements MenuItem.OnMenuItemClickListener {
    /**
     * Fixes the types of target and argument: kind 0 needs TextContextMenuItem and
     * TextContextMenu.Entry, and other kinds need Context and TextClassification.
     */
    public final byte kind;
    public final Object target;
    public final Object argument;

    public MenuItemClickHandler(Object target, Object argument, byte kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        try {
            byte kind = this.kind;
            Object argument = this.argument;
            Object target = this.target;
            switch (kind) {
                default: {
                    Context context = (Context) target;
                    TextClassification classification = (TextClassification) argument;
                    String text = classification.getText();
                    // Texts with the same hash share a request code, so FLAG_UPDATE_CURRENT
                    // refreshes the existing PendingIntent instead of adding one.
                    int requestCode = text != null ? text.hashCode() : 0;
                    PendingIntent pendingIntent = PendingIntent.getActivity(context, requestCode, classification.getIntent(), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        PendingIntentApi34.send(pendingIntent);
                    } else {
                        pendingIntent.send();
                    }
                    return true;
                }
                case 0:
            }
            TextContextMenuItem textContextMenuItem = (TextContextMenuItem) target;
            TextContextMenu.Entry entry = (TextContextMenu.Entry) argument;
            textContextMenuItem.onClick.invoke(entry.key);
            return true;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the throwable is rethrown exactly as it is.
        throw (T) thrown;
    }
}
